/*
 * Plain holder for one delivery address: getters and setters over nine fields, with no checks or
 * logic of their own.
 */
package com.belsavex.groupbuy.Model;

import java.io.Serializable;

/**
 * A delivery address of the user. Serializable because the edit screen gets it as an extra.
 * isDefault is 1 for the default address; the ids are those of the region picker.
 */
public class AddressBean implements Serializable {
    /**
     * The address's id; EventAddress type 1 carries this value when an address is picked.
     */
    private int addressId;
    private String trueName;
    private String mobPhone;
    private String areaInfo;
    private String address;
    /**
     * The region ids are ints, so an absent value reads as 0 rather than null.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private int isDefault;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public void setMobPhone(String mobPhone) {
        this.mobPhone = mobPhone;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
