/*
 * Contract for code that receives location values, passed as e_2 objects.
 */
package sensors;

import com.baidu.navisdk.model.datastruct.e_2;

public abstract interface LocationCallback
{
  public abstract void onLocation(e_2 location);
}
