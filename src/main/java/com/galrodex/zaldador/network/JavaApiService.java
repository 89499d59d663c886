/*
 * Holds a single empty nested interface, Circle, and no other members.
 */
package com.galrodex.zaldador.network;

public class JavaApiService {

    public interface Circle {

    }
}
