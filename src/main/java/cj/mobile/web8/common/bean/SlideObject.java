/*
 * Carries one int slide probability that can be read or written directly or through its getter and
 * setter.
 */
package cj.mobile.web8.common.bean;

public class SlideObject {
    public int slideProbability;

    public int getSlideProbability() {
        return slideProbability;
    }

    public void setSlideProbability(int slideProbability) {
        this.slideProbability = slideProbability;
    }
}
