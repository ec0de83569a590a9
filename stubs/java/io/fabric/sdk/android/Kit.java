// Stand-in for Fabric (crash reporting is not rebuilt): a kit that Fabric.with takes.
package io.fabric.sdk.android;

/**
 * No abstract members, unlike the real Kit.
 */
public abstract class Kit {
}
