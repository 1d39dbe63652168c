/** Stand-in for Baidu Location SDK's BDLocation: one location fix. */
package com.baidu.location;

/**
 * Radius and direction have no setters, so every fix reads 0 for both here, unlike Baidu's fixes,
 * which carry a measured accuracy radius.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }
}
