/*
 * Contract for code that receives orientation results, passed as k_2 objects.
 */
package sensors;

import com.baidu.navisdk.model.datastruct.k_2;

public abstract interface OrientationCallback
{
  public abstract void onOrientation(k_2 orientation);
}
