/*
 * Declares one callback that hands an integer weight to an implementer.
 */
package com.obnevik.androiddialer.settings;

public interface WeightInterface {

    void setWeight(int weight);
}
