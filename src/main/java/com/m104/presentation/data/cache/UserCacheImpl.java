/*
 * Keeps users of the sample user service as JSON files (user_ID) in the app's cache folder, with
 * the time of the last write in the preferences; the cache counts as expired ten minutes after
 * that write, and then every file is removed. Writes and evictions run on the ThreadExecutor.
 */
package com.m104.presentation.data.cache;

import android.content.Context;

import com.m104.presentation.data.cache.serializer.Serializer;
import com.m104.presentation.data.entity.UserEntityTest;
import com.m104.presentation.data.exception.UserNotFoundException;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserCacheImpl implements UserCache {

    private static final String SETTINGS_FILE_NAME = "com.m104.presentation.SETTINGS";
    private static final String SETTINGS_KEY_LAST_CACHE_UPDATE = "last_cache_update";

    private static final String DEFAULT_FILE_NAME = "user_";
    /**
     * Ten minutes in milliseconds: 60 * 10 * 1000 = 600000.
     */
    private static final long EXPIRATION_TIME = 60 * 10 * 1000;

    private final Context context;
    private final File cacheDir;
    private final Serializer serializer;
    private final FileManager fileManager;
    private final ThreadExecutor threadExecutor;

    @Inject
    UserCacheImpl(Context context, Serializer serializer, FileManager fileManager, ThreadExecutor executor) {
        // Every dependency is required; a null one fails at construction with
        // IllegalArgumentException.
        if (context == null || serializer == null || fileManager == null || executor == null) {
            throw new IllegalArgumentException("Invalid null parameter");
        }
        // Keeps the application context, which lives as long as this singleton, and takes the
        // cache folder from it.
        this.context = context.getApplicationContext();
        this.cacheDir = this.context.getCacheDir();
        this.serializer = serializer;
        this.fileManager = fileManager;
        this.threadExecutor = executor;
    }

    @Override
    public Observable<UserEntityTest> get(final int userId) {
        // The file is read and parsed on the subscribing thread at each subscription. A missing
        // file reads as an empty string, which Gson parses to null, so the stream ends with
        // UserNotFoundException.
        return Observable.create(emitter -> {
            final File userEntityFile = UserCacheImpl.this.buildFile(userId);
            final String fileContent = UserCacheImpl.this.fileManager.readFileContent(userEntityFile);
            final UserEntityTest userEntity = UserCacheImpl.this.serializer.deserialize(fileContent, UserEntityTest.class);
            if (userEntity != null) {
                emitter.onNext(userEntity);
                emitter.onComplete();
            } else {
                emitter.onError(new UserNotFoundException());
            }
        });
    }

    @Override
    public void put(UserEntityTest userEntity) {
        if (userEntity != null) {
            final File userEntityFile = this.buildFile(userEntity.getUserId());
            // A user already on disk is not written again, and the update time is left as it was.
            if (!isCached(userEntity.getUserId())) {
                final String jsonString = this.serializer.serialize(userEntity, UserEntityTest.class);
                // The write is queued on the executor while the timestamp is set at once, so the
                // cache can count as fresh before the file exists.
                this.executeAsynchronously(() -> fileManager.writeToFile(userEntityFile, jsonString));
                setLastCacheUpdateTimeMillis();
            }
        }
    }

    @Override
    public boolean isCached(int userId) {
        final File userEntityFile = this.buildFile(userId);
        return this.fileManager.exists(userEntityFile);
    }

    @Override
    public boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        long lastUpdateTime = this.getLastCacheUpdateTimeMillis();

        // A cache never written reads 0 and so is expired. After a write at 1000000 it expires
        // once now passes 1600000; at exactly 1600000 it is still fresh.
        boolean expired = ((currentTime - lastUpdateTime) > EXPIRATION_TIME);

        if (expired) {
            // A true result also queues the eviction, so the folder is emptied asynchronously
            // after this returns.
            this.evictAll();
        }

        return expired;
    }

    @Override
    public void evictAll() {
        // Clears every file directly in the app's cache folder, not only the user_ files.
        this.executeAsynchronously(() -> fileManager.clearDirectory(cacheDir));
    }

    private File buildFile(int userId) {
        // User 42 maps to the file user_42 directly in the cache folder.
        return new File(this.cacheDir.getPath() + File.separator + DEFAULT_FILE_NAME + userId);
    }

    private void setLastCacheUpdateTimeMillis() {
        final long currentMillis = System.currentTimeMillis();
        this.fileManager.writeToPreferences(this.context, SETTINGS_FILE_NAME,
                SETTINGS_KEY_LAST_CACHE_UPDATE, currentMillis);
    }

    private long getLastCacheUpdateTimeMillis() {
        return this.fileManager.getFromPreferences(this.context, SETTINGS_FILE_NAME,
                SETTINGS_KEY_LAST_CACHE_UPDATE);
    }

    private void executeAsynchronously(Runnable runnable) {
        this.threadExecutor.execute(runnable);
    }
}
