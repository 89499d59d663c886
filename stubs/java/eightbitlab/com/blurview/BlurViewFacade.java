// Stand-in for BlurView's BlurViewFacade (com.github.Dimezis:BlurView, not on Maven Central): the
// blur controls; b(enabled) switches blurring on or off and returns the facade for chaining.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade b(boolean enabled);
}
