/*
 * Parses JSON text into UserEntityTest objects with Gson, either a single object or a list of
 * them. Both methods use the one Gson instance made in the constructor. Each method builds a
 * TypeToken so Gson knows the exact target type. The Context is only passed on to the base mapper
 * and plays no part in parsing.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.m104.presentation.data.entity.UserEntityTest;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

/**
 * Class used to transform a json {@link String} into a
 * {@link UserEntityTest} (in the data layer) in form of a POJO (Plain old Java object).
 */
public class UserEntityJsonMapper extends BaseEntityDataMapper {

    /**
     * Created once per mapper and reused by both transform methods; Gson instances keep no
     * per-call state, so repeated or concurrent parses can share it.
     */
    private final Gson gson;

    @Inject
    public UserEntityJsonMapper(Context context) {
        super(context);
        this.gson = new Gson();
    }

    /**
     * Transform from valid json string to {@link UserEntityTest}.
     *
     * @param userJsonResponse A json representing a user profile.
     * @return {@link UserEntityTest}.
     * @throws JsonSyntaxException if the json string is not a valid json structure.
     */
    public UserEntityTest transformUserEntity(String userJsonResponse) throws JsonSyntaxException {
        // The anonymous TypeToken subclass captures the target type at runtime; for a non-generic
        // class this is the same as UserEntityTest.class.
        final Type userEntityType = new TypeToken<UserEntityTest>() {
        }.getType();
        // Gson returns null rather than throwing when the input string is null or empty, so
        // callers must handle a null user as well as JsonSyntaxException.
        final UserEntityTest userEntity = gson.fromJson(userJsonResponse, userEntityType);

        return userEntity;
    }

    /**
     * Transform from valid json string to List of {@link UserEntityTest}.
     *
     * @param userListJsonResponse A json representing a list of user profiles.
     * @return List of {@link UserEntityTest}.
     * @throws JsonSyntaxException if the json string is not a valid json structure.
     */
    public List<UserEntityTest> transformUserEntityCollection(String userListJsonResponse) throws JsonSyntaxException {
        // The anonymous subclass keeps the generic argument that erasure would otherwise drop;
        // with a raw List type Gson would fill the list with generic maps instead of
        // UserEntityTest objects.
        final Type listOfUserEntityType = new TypeToken<List<UserEntityTest>>() {
        }.getType();
        // A JSON array of two user objects yields a two-element list in array order; input that is
        // not an array fails with JsonSyntaxException.
        final List<UserEntityTest> userEntityCollection = gson.fromJson(userListJsonResponse, listOfUserEntityType);

        return userEntityCollection;
    }
}
