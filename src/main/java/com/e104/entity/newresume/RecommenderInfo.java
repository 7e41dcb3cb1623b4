/*
 * ErrorModel subclass holding an array of recommenders, with a getter and a setter that stores the
 * array by reference.
 */
package com.e104.entity.newresume;

import com.e104.entity.error.ErrorModel;
import com.e104.entity.newresume.sub.Recommender;

public class RecommenderInfo extends ErrorModel {

	private Recommender[] RECOMMENDER;

	public Recommender[] getRECOMMENDER() {
		return RECOMMENDER;
	}

	public void setRECOMMENDER(Recommender[] rECOMMENDER) {
		RECOMMENDER = rECOMMENDER;
	}
}
