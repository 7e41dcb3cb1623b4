/*
 * Holds the S3-related values a server response supplies: domain, ACL, date, credential, algorithm
 * name, object key and signature, plus a policy document and a file id. All of them are strings
 * read from upper-case JSON keys. The class only stores and returns them and never combines,
 * formats or checks them.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeDocumentApiEntity {
    @SerializedName("S3_DOMAIN")
    private String s3Domain;

    @SerializedName("S3_ACL")
    private String s3Acl;

    /**
     * Kept as an opaque string; this class neither parses nor formats the date.
     */
    @SerializedName("S3_DATE")
    private String s3Date;

    @SerializedName("S3_CREDENTIAL")
    private String s3Credential;

    /**
     * Gson matches on the S3_ALOGRITHM string, not the field name, so that string must stay
     * exactly as the server sends it.
     */
    @SerializedName("S3_ALOGRITHM")
    private String s3Alogrithm;

    @SerializedName("S3_OBJECT_KEY")
    private String s3ObjectKey;

    /**
     * The signature is passed through as received and is never recomputed or checked here.
     */
    @SerializedName("S3_SIGNATURE")
    private String s3Signature;

    /**
     * FILE_ID is separate from S3_OBJECT_KEY; nothing here derives one from the other.
     */
    @SerializedName("FILE_ID")
    private String fileId;

    @SerializedName("POLICY_DOCUMENT")
    private String policyDocument;

    /**
     * The accessors run in the reverse of the field order. This has no effect, because Gson binds
     * through the field annotations, not through the methods.
     */
    public String getPolicyDocument() {
        return policyDocument;
    }

    public void setPolicyDocument(String policyDocument) {
        this.policyDocument = policyDocument;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getS3Signature() {
        return s3Signature;
    }

    public void setS3Signature(String s3Signature) {
        this.s3Signature = s3Signature;
    }

    public String getS3ObjectKey() {
        return s3ObjectKey;
    }

    public void setS3ObjectKey(String s3ObjectKey) {
        this.s3ObjectKey = s3ObjectKey;
    }

    public String getS3Alogrithm() {
        return s3Alogrithm;
    }

    public void setS3Alogrithm(String s3Alogrithm) {
        this.s3Alogrithm = s3Alogrithm;
    }

    public String getS3Credential() {
        return s3Credential;
    }

    public void setS3Credential(String s3Credential) {
        this.s3Credential = s3Credential;
    }

    public String getS3Date() {
        return s3Date;
    }

    public void setS3Date(String s3Date) {
        this.s3Date = s3Date;
    }

    public String getS3Acl() {
        return s3Acl;
    }

    public void setS3Acl(String s3Acl) {
        this.s3Acl = s3Acl;
    }

    public String getS3Domain() {
        return s3Domain;
    }

    public void setS3Domain(String s3Domain) {
        this.s3Domain = s3Domain;
    }
}
