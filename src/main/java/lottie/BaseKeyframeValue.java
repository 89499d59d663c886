/*
 * Holds a list of Lottie keyframes as an animatable value: it returns the list as given and
 * derives staticness and a debug string from it, leaving animation creation to subclasses.
 */
package lottie;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

public abstract class BaseKeyframeValue<V, O> implements AnimatableValue<V, O> {
  public final List<Keyframe<V>> keyframes;

  public BaseKeyframeValue(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  /**
   * Static only when there are no keyframes or exactly one static keyframe; two keyframes count as
   * animated even if each is static.
   */
  @Override public boolean isStatic() {
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    // An empty list yields an empty string, not "values=[]".
    if (!keyframes.isEmpty()) {
      sb.append("values=")
          .append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
