/*
 * Holds one reported vehicle position: id, imei and alias, the actualRecieved and added
 * timestamps, latitude, longitude, speed, directionDegree, ignition and acOn flags, north and west
 * flags, per-point and total distance and duration, an address and an attached StoppageModel.
 * ApiResponseModel carries lists of these in its coordinates slot. Implementing Cloneable lets
 * clone return a copy instead of throwing CloneNotSupportedException.
 */
package com.renlavel.gps.tracker.model;

public class VehicleCoordinate implements Cloneable {

    /**
     * Capitalised unlike the other fields, so under Gson's default by-name mapping its JSON key is
     * TotalDuration. The accessors getTotalDuration and setTotalDuration hide the difference.
     */
    int TotalDuration;
    boolean north;
    boolean west;
    boolean ignition;
    boolean acOn;
    String actualRecieved;
    String added;
    String address;
    int directionDegree;
    StoppageModel stoppageModel;
    double totalDistance;
    double distance;
    int duration;
    String status;
    String id;
    String imei;
    Integer speed;
    /**
     * Latitude, longitude and speed are boxed and may be null when absent, while the primitive
     * flags and counts default to false or 0.
     */
    Double latitude;
    Double longitude;
    String alias;

    /**
     * Public, outside the accessor pattern, and starts false. Clone copies its reference, and
     * Boolean is immutable, so a copy's flag can be reassigned without touching the original.
     */
    public Boolean isGettingAddress = false;

    /**
     * Object.clone makes a shallow copy. Primitive and boxed values are copied, but the
     * StoppageModel reference is shared, so changing that model through the copy also changes it
     * for the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getActualRecieved() {
        return actualRecieved;
    }

    public String getAdded() {
        return added;
    }

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public int getDirectionDegree() {
        return directionDegree;
    }

    public double getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getStatus() {
        return status;
    }

    public StoppageModel getStoppageModel() {
        return stoppageModel;
    }

    public boolean isAcOn() {
        return acOn;
    }

    public boolean isIgnition() {
        return ignition;
    }

    public boolean isNorth() {
        return north;
    }

    public boolean isWest() {
        return west;
    }

    public void setAcOn(boolean acOn) {
        this.acOn = acOn;
    }

    public void setActualRecieved(String actualRecieved) {
        this.actualRecieved = actualRecieved;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDirectionDegree(int directionDegree) {
        this.directionDegree = directionDegree;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIgnition(boolean ignition) {
        this.ignition = ignition;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNorth(boolean north) {
        this.north = north;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoppageModel(StoppageModel stoppageModel) {
        this.stoppageModel = stoppageModel;
    }

    public void setWest(boolean west) {
        this.west = west;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        TotalDuration = totalDuration;
    }
}
