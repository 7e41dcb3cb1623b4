/*
 * Supplies category data to the domain layer by wrapping remote API calls, a prepopulated
 * database, a recommendation database and JSON salary configuration files in RxJava streams. Most
 * methods build a ClientBaseMethod from the context, a base URL chosen by EnvDataStoreFactory and
 * an optional user, make one API call, and map the response through CategoryEntityDataMapper or a
 * database update method. Salary configuration uses a fallback chain: a cached JSON file in
 * internal storage, then the server, then a bundled asset. Server and asset results are written
 * back to the cache in the background. The Gson instance, both databases and the
 * CompositeDisposable of background writes are shared by all calls for as long as this singleton
 * lives.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.m104.cac.m104v2api.api.category.datastore.CategoryApi;
import com.m104.cac.m104v2api.api.category.entity.SalaryOptionEntity;
import com.m104.cac.m104v2api.api.category.entity.UIConfigEntity;
import com.m104.cac.m104v2api.api.custom.datastore.CustomApi;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.data.dao.RecommendCategoryDao;
import com.m104.presentation.data.db.PrepopulatedDatabase;
import com.m104.presentation.data.db.RecommendCategoryDatabase;
import com.m104.presentation.data.mapper.CategoryEntityDataMapper;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.category.interactor.model.AreaToSchool;
import com.m104.presentation.domain.function.category.interactor.model.CategoryRecommendEntity;
import com.m104.presentation.domain.function.category.interactor.model.Function01Category;
import com.m104.presentation.domain.function.category.interactor.model.GetSalaryConfigurationResult;
import com.m104.presentation.domain.function.category.interactor.model.GetSchoolMajorsResult;
import com.m104.presentation.domain.function.category.interactor.model.Notice;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Dagger keeps one instance per component, so the databases, Gson and API clients below are
 * created once and shared by every caller.
 */
@Singleton
public class CategoryDataRepository implements CategoryRepository {

    /**
     * Used for internal file storage, bundled assets and building every request's
     * ClientBaseMethod.
     */
    private final Context mContext;

    private Gson mGson;
    /**
     * Collects the subscriptions of the background cache writes started by writeToUserData.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private final PrepopulatedDatabase mPrepopulatedDatabase;
    private final RecommendCategoryDatabase mRecommendCategoryDatabase;
    private final CategoryEntityDataMapper categoryEntityDataMapper;
    private final EnvDataStoreFactory mEnvDataStoreFactory;
    private CategoryApi mCategoryApi;
    private CustomApi mCustomApi;

    /**
     * Only the context, environment factory and mapper are injected; the two databases, the Gson
     * instance and both API clients are obtained or created here.
     */
    @Inject
    CategoryDataRepository(Context context,
                    EnvDataStoreFactory envDataStoreFactory,
                    CategoryEntityDataMapper categoryEntityDataMapper) {

        mContext = context;
        mEnvDataStoreFactory = envDataStoreFactory;
        this.categoryEntityDataMapper = categoryEntityDataMapper;

        mPrepopulatedDatabase = PrepopulatedDatabase.getAppDatabase(context);
        mRecommendCategoryDatabase = RecommendCategoryDatabase.Companion.getAppDatabase(context);
        mGson = new Gson();
        mCategoryApi = new CategoryApi();
        mCustomApi = new CustomApi();
    }

    @Override
    public Observable<Notice> getApiConfiguration() {
        // Uses the general API URL and passes null for the user.
        ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), null);

        return mCategoryApi.getAppConfiguration(clientBaseMethod)
                .map(categoryEntityDataMapper::transformNotice);
    }

    /**
     * Parses a JSON array of salary options without closing the stream, so the caller must close
     * it; the caller treats a null or empty list as invalid.
     */
    private List<SalaryOptionEntity> readSalaryConfigFromInputStream(InputStream is) {

        JsonReader reader = new JsonReader(new InputStreamReader(is));
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SalaryOptionEntity objects instead of generic maps.
        Type type = new TypeToken<ArrayList<SalaryOptionEntity>>() {}.getType();

        return mGson.fromJson(reader, type);
    }

    /**
     * Replaces the cached file with the option list of the given config on the io scheduler; the
     * caller continues without waiting. Only the options are stored, not the version, which is why
     * readers of the cache set the version to "0".
     */
    private void writeToUserData(String userDataFileName, UIConfigEntity uiConfigEntity) {

        // Writes the salary options to internal storage on the io scheduler
        mDisposables.add(
                Single.create(emitter -> {

                    // Removes any earlier cache before the new content is written.
                    mContext.deleteFile(userDataFileName);

                    FileOutputStream outputStream = mContext
                            .openFileOutput(userDataFileName, Context.MODE_PRIVATE);
                    JsonWriter writer = new JsonWriter(new OutputStreamWriter(outputStream));

                    // Serialized with the same element type the readers parse, so a later read
                    // returns the same list.
                    Type salaryConfigType = new TypeToken<List<SalaryOptionEntity>>() {}.getType();

                    mGson.toJson(uiConfigEntity.getOption(), salaryConfigType, writer);

                    // Closing the writer flushes the buffered JSON into the file before success is
                    // signalled.
                    writer.close();
                    outputStream.close();
                    emitter.onSuccess(true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {}, throwable -> Timber.w(throwable, "Failed to write salary config to user data!"))
        );
    }

    /**
     * Emits the cached salary config for the given file name. When no cache exists, it loads the
     * asset of the same name and schedules it into the cache. The stream fails when useServer is
     * true, when the cached file cannot be read or holds no options, or when the asset cannot be
     * loaded; callers react to that failure by asking the server.
     */
    private Observable<ApiResultEntity<UIConfigEntity>> getUserDataFile(String userDataFileName, boolean useServer) {

        return Single.<ApiResultEntity<UIConfigEntity>>create(emitter -> {

            // Failing on purpose makes the caller's onErrorResumeNext go straight to the server.
            if (useServer) {
                emitter.onError(new IllegalArgumentException("Argument specified to use server data! Not loading user data~"));
                return;
            }

            File filesDir = mContext.getFilesDir();
            File userDataFile = new File(filesDir, userDataFileName);

            ApiResultEntity<UIConfigEntity> result = new ApiResultEntity<>();

            result.setSuccess(false);

            // Example: on the first call for "salary_match.json" no file exists, so the else
            // branch serves the asset and caches it; later calls take this branch.
            if (userDataFile.exists()) {

                result.setSuccess(false);

                try {

                    InputStream inputStream = mContext.openFileInput(userDataFileName);

                    List<SalaryOptionEntity> salaryConfig;
                    try {
                        salaryConfig = readSalaryConfigFromInputStream(inputStream);
                    } finally {
                        inputStream.close();
                    }

                    // A file holding "[]" parses to an empty list and is rejected the same way as
                    // a null result.
                    if (salaryConfig != null && salaryConfig.size() > 0) {
                        UIConfigEntity uiConfigEntity = new UIConfigEntity();
                        // The cache holds no version, so a fixed "0" is used.
                        uiConfigEntity.setVersion("0");
                        uiConfigEntity.setOption(salaryConfig);
                        result.setData(uiConfigEntity);
                        result.setSuccess(true);
                        emitter.onSuccess(result);
                    } else {
                        emitter.onError(new InvalidObjectException(userDataFileName + " does not contain valid json!"));
                    }

                } catch (Exception e) {

                    // The failure is logged and forwarded, which sends the caller on to the
                    // server.
                    Timber.w(e, "Failed to read salary config from user data!");
                    emitter.onError(e);
                }

            } else {
                try {
                    // The asset is read first, so the cache write receives the asset's contents.
                    result = getAssetConfigFile(userDataFileName);
                    writeToUserData(userDataFileName, result.getData());
                    emitter.onSuccess(result);
                } catch (Exception e) {
                    // Every failure here, including a parse error, reaches the caller as a
                    // FileNotFoundException without the original exception.
                    emitter.onError(new FileNotFoundException(userDataFileName + " not found!"));
                }
            }

        }).toObservable();
    }

    /**
     * Synchronously opens and parses the named asset into a successful result with version "0",
     * throwing IOException if the asset cannot be opened. It also runs inside the Rx operators of
     * getSalaryConfiguration, where an exception thrown here ends the stream with an error.
     */
    private ApiResultEntity<UIConfigEntity> getAssetConfigFile(String assetSalaryConfigFileName) throws IOException {

        InputStream inputStream = mContext.getAssets().open(assetSalaryConfigFileName);

        JsonReader reader = new JsonReader(new InputStreamReader(inputStream));
        Type type = new TypeToken<ArrayList<SalaryOptionEntity>>() {}.getType();

        List<SalaryOptionEntity> salaryOptionEntityList = mGson.fromJson(reader, type);

        inputStream.close();

        ApiResultEntity<UIConfigEntity> result = new ApiResultEntity<>();
        UIConfigEntity uiConfigEntity = new UIConfigEntity();
        uiConfigEntity.setVersion("0");
        uiConfigEntity.setOption(salaryOptionEntityList);
        result.setData(uiConfigEntity);
        result.setSuccess(true);

        return result;
    }

    @Override
    public Observable<UseCaseResult<Integer>>
            updatePrimaryCategoryTable(String source) {

        // The four table-sync methods share this shape: fetch data from the caller's source
        // against the mobile S3 base URL, then pass it to the matching PrepopulatedDatabase
        // update, whose UseCaseResult is returned unchanged.
        ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getMobileS3Url(), null);

        return mCustomApi.syncPrimaryCategoryData(clientBaseMethod, source)
                .map(mPrepopulatedDatabase::updatePrimaryCategoryTable);
    }

    @Override
    public Observable<UseCaseResult<Integer>>
            updateMrtCategoryTable(String source) {

        ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getMobileS3Url(), null);

        return mCustomApi.syncMrtCategoryData(clientBaseMethod, source)
                .map(mPrepopulatedDatabase::updateMrtCategoryTable);
    }

    @Override
    public Observable<UseCaseResult<Integer>> updateWorkAreaMappingTable(String source) {

        ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getMobileS3Url(), null);

        return mCustomApi.syncWorkAreaMappingData(clientBaseMethod, source)
                .map(mPrepopulatedDatabase::updateWorkAreaMappingTable);
    }

    @Override
    public Observable<UseCaseResult<Integer>> updateLanguageTreeTable(String source) {

        ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getMobileS3Url(), null);

        return mCustomApi.syncLanguageTreeData(clientBaseMethod, source)
                .map(mPrepopulatedDatabase::updateLanguageTreeTable);
    }

    /**
     * Turns a comma-separated body into a version list. Example: "1.0,1.1" gives ["1.0", "1.1"],
     * and an empty body gives one empty string. A null body gives an empty list, and the result is
     * marked OK either way. Arrays.asList returns a fixed-size list, so callers cannot add to it.
     */
    @Override
    public Observable<UseCaseResult<List<String>>> updateResumeVersion(String source) {

        ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getMobileS3Url(), null);

        return mCustomApi.syncResumeVersionData(clientBaseMethod, source)
                .map(body -> {

                    UseCaseResult<List<String>> useCaseResult = new UseCaseResult<>();
                    useCaseResult.setOK();

                    List<String> versions = new ArrayList<>();

                    if (body != null) {

                        String responseString = body.string();
                        if (responseString != null) {
                            versions = Arrays.asList(responseString.split(","));
                        }
                    }

                    useCaseResult.setPayload(versions);

                    return useCaseResult;
                });
    }

    /**
     * The MATCH and default branches differ only in file name and API call. The server is reached
     * only when useServer is true or when both the cache and the asset fail to load, because a
     * missing cache falls back to the asset inside getUserDataFile. The asset is used again when
     * the server reports failure or the request errors.
     */
    @Override
    public Observable<GetSalaryConfigurationResult> getSalaryConfiguration(
            User client, SalaryConfiguration type, boolean useServer) {

        // Built once with the client and captured by the fallback lambdas, so the server request
        // uses the same user.
        final ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), client);

        switch (type) {
            case MATCH:

                Timber.i("[MATCH] Get salary config from user data...");

                // First, user data

                return getUserDataFile("salary_match.json", useServer)
                        .map(categoryEntityDataMapper::transformSalaryConfiguration)

                        .onErrorResumeNext(throwable -> {

                            Timber.i("[MATCH] Get salary config from server...");

                            // Second, ask config from server

                            return mCategoryApi.getMatchSalarySettings(clientBaseMethod)
                                    .map(result -> {

                                        // A response that is null or reports failure is not
                                        // cached; the asset is used instead.
                                        if (result != null && result.getSuccess()) {

                                            Timber.i("[MATCH] Write salary config to user data...");
                                            // The cache write runs in the background, and the
                                            // value returned comes straight from the server
                                            // result.
                                            writeToUserData("salary_match.json", result.getData());
                                            return categoryEntityDataMapper.transformSalaryConfiguration(result);

                                        } else {

                                            // Finally, asset config is the last choice

                                            Timber.i("[MATCH] Get salary config from asset...");
                                            return categoryEntityDataMapper
                                                    .transformSalaryConfiguration(
                                                            getAssetConfigFile("salary_match.json"));
                                        }
                                    })
                                    .onErrorReturn(error -> categoryEntityDataMapper
                                            .transformSalaryConfiguration(
                                                    getAssetConfigFile("salary_match.json")));
                        });
            // Covers SEARCH and any other SalaryConfiguration value.
            default:

                // CASE SEARCH

                Timber.i("[SEARCH] Get salary config from user data...");

                // First, user data

                return getUserDataFile("salary_search.json", useServer)
                        .map(categoryEntityDataMapper::transformSalaryConfiguration)

                        .onErrorResumeNext(throwable -> {

                            Timber.i("[SEARCH] Get salary config from server...");

                            // Second, ask config from server

                            return mCategoryApi.getSearchSalarySettings(clientBaseMethod)
                                    .map(result -> {

                                        if (result != null && result.getSuccess()) {

                                            Timber.i("[SEARCH] Write salary config to user data...");
                                            writeToUserData("salary_search.json", result.getData());
                                            return categoryEntityDataMapper.transformSalaryConfiguration(result);

                                        } else {

                                            // Finally, asset config is the last choice

                                            Timber.i("[SEARCH] Get salary config from asset...");
                                            return categoryEntityDataMapper
                                                    .transformSalaryConfiguration(
                                                            getAssetConfigFile("salary_search.json"));
                                        }
                                    })
                                    .onErrorReturn(error -> categoryEntityDataMapper
                                            .transformSalaryConfiguration(
                                                    getAssetConfigFile("salary_search.json")));
                        });
        }
    }

    /**
     * Calls the same endpoint as updatePrimaryCategoryTable, but maps the response to
     * Function01Category objects instead of writing it to the database.
     */
    @Override
    public Observable<List<Function01Category>> downloadSyncConfiguration(String apiUrl) {

        final ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getMobileS3Url(), null);

        return mCustomApi.syncPrimaryCategoryData(clientBaseMethod, apiUrl)
                .map(categoryEntityDataMapper::transformFunction01);
    }

    @Override
    public Observable<List<AreaToSchool>> downloadSchoolConfiguration(String apiUrl) {

        final ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getMobileS3Url(), null);

        return mCustomApi.syncSchoolData(clientBaseMethod, apiUrl)
                .map(categoryEntityDataMapper::transformAreaToSchool);
    }

    /**
     * Stores the downloaded recommendations in the database table chosen by type. A null body
     * returns a new result with no status set. For a type other than AREA or JOB, the body is read
     * but nothing is stored, and the new result is still marked OK.
     */
    @Override
    public Observable<UseCaseResult<Integer>>
            updateRecommendCategory(String url, RecommendCategoryType type) {

        ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getMobileS3Url(), null);

        return mCustomApi.syncRecommendCategoryData(clientBaseMethod, url)
                .map(body -> {

                    UseCaseResult<Integer> useCaseResult = new UseCaseResult<>();

                    if (body != null) {

                        String responseString = body.string();

                        switch (type) {
                            case AREA:
                                useCaseResult = mRecommendCategoryDatabase.updateAreaRecommendCategory(responseString);
                                break;
                            case JOB:
                                useCaseResult = mRecommendCategoryDatabase.updateJobRecommendCategory(responseString);
                                break;
                            default:
                                // Marks the result OK when no database update ran.
                                useCaseResult.setOK();
                                break;
                        }
                    }

                    return useCaseResult;
                });
    }

    /**
     * Reads recommendations from the local recommendation database, not the network. A missing
     * database or an unsupported type gives a failed result rather than a stream error.
     */
    @Override
    public Observable<UseCaseResult<List<CategoryRecommendEntity>>> getRecommendCategory(String param, RecommendCategoryType type) {

        if (mRecommendCategoryDatabase == null) {
            UseCaseResult<List<CategoryRecommendEntity>> useCaseResult = new UseCaseResult<>();
            useCaseResult.setFail();
            useCaseResult.setError(ErrorModel.message("Database instance does not exist!"));
            return Observable.just(useCaseResult);
        }

        Observable<List<CategoryRecommendEntity>> observable = null;

        RecommendCategoryDao recommendCategoryDao = mRecommendCategoryDatabase.recommendCategoryDao();

        switch (type) {
            case AREA:
                observable = recommendCategoryDao.getAreaRecommend(param)
                        .map(entityList -> mRecommendCategoryDatabase.transformAreaCategoryRecommendEntity(entityList))
                        .toObservable();
                break;
            case JOB:
                observable = recommendCategoryDao.getJobRecommend(param)
                        .map(entityList -> mRecommendCategoryDatabase.transformJobCategoryRecommendEntity(entityList))
                        .toObservable();
                break;
        }

        if (observable == null) {
            UseCaseResult<List<CategoryRecommendEntity>> useCaseResult = new UseCaseResult<>();
            useCaseResult.setFail();
            useCaseResult.setError(ErrorModel.message("RecommendCategoryType does not support!"));
            return Observable.just(useCaseResult);
        }

        // Wraps the list in an OK result; errors from the DAO query pass through as stream errors,
        // not as failed results.
        return observable
                .map(list -> {
                    UseCaseResult<List<CategoryRecommendEntity>> result = new UseCaseResult<>();
                    result.setOK();
                    result.setPayload(list);
                    return result;
                });
    }

    /**
     * Remote lookup that sends the user; unlike getRecommendCategory it supports JOB and MAJOR,
     * and every other type, AREA included, gives a failed result.
     */
    @Override
    public Observable<UseCaseResult<List<String>>> getRecommendCategoryByWord(User user, RecommendCategoryType type, String word) {

        ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        switch (type) {
            case JOB:
                return mCategoryApi
                        .getRecommendJobCategoryByWord(clientBaseMethod, word)
                        .map(categoryEntityDataMapper::transformCategoryRecommendEntity);
            case MAJOR:
                return mCategoryApi
                        .getRecommendMajorCategoryByWord(clientBaseMethod, word)
                        .map(categoryEntityDataMapper::transformCategoryRecommendEntity);
            default:
                UseCaseResult<List<String>> useCaseResult = new UseCaseResult<>();
                useCaseResult.setFail();
                useCaseResult.setError(ErrorModel.message("RecommendCategoryType does not support!"));
                return Observable.just(useCaseResult);
        }
    }

    @Override
    public Observable<GetSchoolMajorsResult> getSchoolMajors(User client, String schoolNo) {

        // Sends the client user with the request and maps the response with
        // transToGetSchoolMajorsResult.
        ClientBaseMethod clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), client);

        return mCategoryApi
                .getSchoolMajorList(clientBaseMethod, schoolNo)
                .map(categoryEntityDataMapper::transToGetSchoolMajorsResult);
    }
}
