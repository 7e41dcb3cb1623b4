/*
 * Converts UserOld objects into UserModel objects for the presentation layer, either one at a time
 * or across a collection. The collection form calls the single-object form for each element, so
 * both share the same null rule and field mapping. Instances come from the @Inject constructor
 * within the @PerActivity scope.
 */
package com.m104.presentation.mapper;

import com.m104.presentation.domain.UserOld;
import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.model.UserModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;

@PerActivity
public class UserOptionDataModelMapper {

    @Inject
    public UserOptionDataModelMapper() {

    }

    /**
     * Throws IllegalArgumentException on null instead of returning null.
     */
    public UserModel transform(UserOld userOld) {
        if (userOld == null) {
            throw new IllegalArgumentException("Cannot transformJobSearchResult a null value");
        }

        UserModel userModel = new UserModel(userOld.getUserId());
        userModel.setCoverUrl(userOld.getCoverUrl());
        userModel.setFullName(userOld.getFullName());
        userModel.setEmail(userOld.getEmail());
        userModel.setDescription(userOld.getDescription());
        userModel.setFollowers(userOld.getFollowers());
        return userModel;
    }

    public Collection<UserModel> transform(Collection<UserOld> usersCollection) {
        // Null or empty input returns Collections.emptyList(), which cannot be added to; otherwise
        // a new ArrayList keeps the input's iteration order, and a null element makes the
        // single-object transform throw, which abandons the whole conversion.
        if (usersCollection == null || usersCollection.isEmpty()) {
            return Collections.emptyList();
        }

        Collection<UserModel> userModelsCollection = new ArrayList<>();
        for (UserOld user : usersCollection) {
            userModelsCollection.add(transform(user));
        }
        return userModelsCollection;
    }
}
