/*
 * Holds object-storage upload settings: bucket, endpoint, region, policy, signature, expiry, visit
 * URL and access credentials. All values are strings, exposed through plain getters and setters.
 * Gson's `@SerializedName` maps the JSON key "security-token" onto the `securitytoken` field. The
 * other fields rely on their Java names, so their case must match the JSON keys exactly, for
 * example `OSSAccessKeyId`, `Signature` and `Expires`.
 */
package com.belsavex.groupbuy.Model;

import com.google.gson.annotations.SerializedName;

public class AliyunBean {

    private String bucketName;
    private String OSSAccessKeyId;
    /**
     * A hyphen cannot appear in a Java field name, so the annotation supplies the JSON key.
     */
    @SerializedName("security-token")
    private String securitytoken;

    public String getSecuritytoken() {
        return securitytoken;
    }

    public void setSecuritytoken(String securitytoken) {
        this.securitytoken = securitytoken;
    }

    private String endpoint;
    private String policy;
    /**
     * The capitalised name is also the JSON key. Renaming this field would stop Gson from filling
     * it.
     */
    private String Signature;
    private String visitUrl;
    /**
     * The expiry is kept as a string, so no date parsing happens here.
     */
    private String Expires;
    private String region;
    /**
     * Unlike `OSSAccessKeyId`, this name starts in lower case, so the JSON key must match that
     * spelling too.
     */
    private String ossAccessKeySecret;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getOSSAccessKeyId() {
        return OSSAccessKeyId;
    }

    public void setOSSAccessKeyId(String OSSAccessKeyId) {
        this.OSSAccessKeyId = OSSAccessKeyId;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }

    public String getExpires() {
        return Expires;
    }

    public void setExpires(String Expires) {
        this.Expires = Expires;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getOssAccessKeySecret() {
        return ossAccessKeySecret;
    }

    public void setOssAccessKeySecret(String ossAccessKeySecret) {
        this.ossAccessKeySecret = ossAccessKeySecret;
    }
    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
