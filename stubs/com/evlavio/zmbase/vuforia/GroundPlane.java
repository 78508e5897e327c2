/*
 * Stand-in for the Vuforia ground-plane (SLAM) AR scene (an AR engine, camera and renderer are
 * not rebuilt; Vuforia is not served): the same plain view of the JSON as ImageTargets.
 */
package com.evlavio.zmbase.vuforia;

public class GroundPlane extends ImageTargets {
}
