/*
 * Base for the guide mode states: each subclass supplies four steps that runAll performs in a
 * fixed order, plus optional onEnter and onExit hooks that default to doing nothing.
 */
package app.guide.mode;

/**
 * 事件状态机基状态，runAll 依次执行 doEnter、doExecute、doExit、doCleanup
 */
public abstract class BaseState {
    public static final String packageName = BaseState.class.getPackage().getName();
    public static final String simpleName = BaseState.class.getSimpleName();

    public static final String enterEvent = "enter";
    public static final String exitEvent = "exit";
    public static final String executeEvent = "excute";

    protected abstract void doEnter();

    protected abstract void doExecute();

    protected abstract void doExit();

    protected abstract void doCleanup();

    public void onEnter() {
    }

    /**
     * Subclasses in this package override runAll only to write a log line before or after calling
     * super, so the step order stays the same.
     */
    public void runAll() {
        doEnter();
        doExecute();
        doExit();
        doCleanup();
    }

    public void onExit() {
    }
}
