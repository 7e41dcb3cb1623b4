/*
 * Base for API reply models that may carry an OBJECT error block. Its number, message and detail
 * come out through getters that tolerate a missing block, and the setters create the block on
 * demand. Parceling writes a presence byte, followed by three strings only when the block exists.
 * Reading checks that byte and rebuilds the block through the setters.
 */
package com.m104.medicroom.models;

import android.os.Parcel;

import com.privitra.modules.common.model.AbstractBaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * 各API若支援異常訊息檢核, 則需繼承此基底
 */
public abstract class MedicRoomErrorModel extends AbstractBaseModel {
	
	@SerializedName(value = "OBJECT")
	public InnerErrorModel requestErrorMsg;
	
	public MedicRoomErrorModel(){
		super();
	}

	public MedicRoomErrorModel(Parcel source) {
		super(source);
		// A zero byte means no block was written, so requestErrorMsg stays null and the getters
		// return empty strings.
		if (source.readByte() != 0) {
			setErrNo(source.readString());
			setErrMsg(source.readString());
			setErrMsgDetail(source.readString());
		}
	}
	
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// ERROR_CODE is not written, so after a round trip it holds InnerErrorModel's initial
    	// empty value.
    	dest.writeByte((byte) (requestErrorMsg != null ? 1 : 0));
    	if (requestErrorMsg != null) {
    		dest.writeString(requestErrorMsg.ERR_NO);
    		dest.writeString(requestErrorMsg.ERR_MSG);
    		dest.writeString(requestErrorMsg.ERR_DETAIL);
    	}
    }

    public String getErrNo(){
    	return requestErrorMsg != null ? requestErrorMsg.ERR_NO : "";
    }
    
    public String getErrMsg(){
    	return requestErrorMsg != null ? requestErrorMsg.ERR_MSG : "";
    }
    
    public String getErrMsgDetail(){
    	return requestErrorMsg != null ? requestErrorMsg.ERR_DETAIL : "";
    }
    
    /**
     * Each setter creates the block on first use, so after any set the block exists and
     * writeToParcel emits all three strings.
     */
    public void setErrNo(String errNo){
    	if(requestErrorMsg == null){
    		requestErrorMsg = new InnerErrorModel();
    	}
    	requestErrorMsg.ERR_NO = errNo;
    }
    
    public void setErrMsg(String errMsg){
    	if(requestErrorMsg == null){
    		requestErrorMsg = new InnerErrorModel();
    	}
    	requestErrorMsg.ERR_MSG = errMsg;
    }
    
    public void setErrMsgDetail(String errDetailMsg){
    	if(requestErrorMsg == null){
    		requestErrorMsg = new InnerErrorModel();
    	}
    	requestErrorMsg.ERR_DETAIL = errDetailMsg;
    }
}
