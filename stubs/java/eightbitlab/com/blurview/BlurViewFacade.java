// Stand-in for BlurView's BlurViewFacade (com.github.Dimezis:BlurView, not on Maven Central): the
// blur controls; setBlurEnabled(enabled) switches blurring on or off and returns the facade for
// chaining.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurEnabled(boolean enabled);
}
