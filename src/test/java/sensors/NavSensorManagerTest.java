/*
 * Feeds fake sensor readings through the Robolectric SensorManager shadow into NavSensorManager
 * and checks that orientation listeners receive one k_2 per orientation reading. The singleton is
 * given the application and started, and a listener is added afterwards. Its fields take the last
 * accelerometer value and the orientation values, with signs changed where traced below.
 */
package sensors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.baidu.navisdk.model.datastruct.k_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class NavSensorManagerTest {

    /** Host readings reach the orientation callbacks. */
    @Test
    public void readingsReachCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor orient = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // Both sensors must be registered on the shadow manager before start, or the manager would
        // have nothing to listen to.
        shadowOf(sm).addSensor(accel);
        shadowOf(sm).addSensor(orient);

        List<k_2> got = new ArrayList<>();
        NavSensorManager.getInstance().init(app);
        NavSensorManager.getInstance().start();
        NavSensorManager.getInstance().addOrientationListener(got::add);
        // The accelerometer event alone calls no listener; it only supplies the value carried into
        // the next orientation result.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] {0.1f, 0.2f, 9.8f}).build());
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orient, new float[] {90f, 10f, -5f}).build());

        // Traced: c is the accelerometer's third value 9.8, and d is the orientation's first value
        // 90. e negates the third value (-5 gives 5), and f negates the second (10 gives -10).
        assertEquals(1, got.size());
        assertEquals(9.8, got.get(0).c, 1e-4);
        assertEquals(90, got.get(0).d, 1e-4);
        assertEquals(5, got.get(0).e, 1e-4);
        assertEquals(-10, got.get(0).f, 1e-4);

        // The singleton outlives the test, so it is stopped at the end.
        NavSensorManager.getInstance().stop();
    }
}
