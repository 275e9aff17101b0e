// Plain stand-in for the RongCloud push SDK (io.rong.push), which no registry serves.
package io.rong.push;

/**
 * Channel a push came through.
 */
public enum PushType {
    RONG
}
