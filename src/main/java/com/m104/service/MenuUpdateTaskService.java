/*
 * Background job that refreshes two local category tables from the server and reports progress
 * over EventBus. onHandleWork fetches the menu list when the intent carries "newMenuVersion" and
 * the area-to-school list when it carries "newSchoolMenuVersion". The fetch callbacks write their
 * results into the instance fields menuItems, areaToSchoolItems and itemCount, and the write phase
 * reads those fields after the fetch methods return. Each list that arrived replaces its table and
 * stored version inside its own transaction, with a TYPE_SHOW PageRange posted per row. A final
 * TYPE_CLOSE event is always posted.
 */
package com.m104.service;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.JobIntentService;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.CategoryService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.category.AreaToSchoolCategory;
import com.e104.entity.category.MenuCategory;
import com.m104.MainApp;

import java.util.List;

import retrofit2.Call;

import unnamed.ApiConfig;
import unnamed.PageRange;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SqlDatabase;

public class MenuUpdateTaskService extends JobIntentService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * JobIntentService expects the same job id for all work enqueued to one service class, so
     * 10113 must stay fixed here.
     */
    public static void startUpdate(Context context, Intent newIntent) {
        enqueueWork(context, MenuUpdateTaskService.class, 10113, newIntent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        SqlDatabase db = null;
        // Reset first because the fields carry state from the fetch callbacks into the write phase
        // and must not keep a previous job's lists or counts.
        itemCount = 0;
        menuItems = null;
        areaToSchoolItems = null;
        try {
            db = new SqlDatabase(MenuUpdateTaskService.this, MainApp.mainDbName);
            db.open();

            // A missing extra skips both the fetch and the later rewrite of that table, so the
            // existing rows and stored version stay as they are.
            if (intent.getStringExtra("newMenuVersion") != null) {
                this.fetchMenuCategories();
            }

            if (intent.getStringExtra("newSchoolMenuVersion") != null) {
                this.fetchAreaToSchoolCategories();
            }

            // progress position runs on across both tables
            int tcount = 0;
            // menuItems stays null when the fetch failed or returned no list, and then the table
            // and menu_version are left untouched. For example, 40 menu items and 60 school items
            // give itemCount 100, and the menu rows post positions 0 to 39 against a total of 100.
            if (intent.getStringExtra("newMenuVersion") != null && menuItems != null) {
                db.beginTransaction();
                // commitTransaction is reached only after the delete, every insert and the version
                // update succeed; an exception jumps straight to the catch without committing.
                db.execSql("delete from function01tree");
                for (MenuCategory.MenuCategoryItem i : menuItems) {
                    // Progress is posted before each insert, so the position equals the number of
                    // rows already written.
                    this.sendShowEvent(tcount, itemCount);
                    // Text columns pass through escapeSql, while the numeric getters are
                    // concatenated directly.
                    db.execSql("insert into function01tree (fun_no, fun_parent_no, fun_descript, fun_level, fun_order , fun_type) values (" + i.getFunNo() + "," + i.getFunParentNo() + ", '" + escapeSql(i.getFunDescript()) + "'," + i.getFunLevel() + ", " + i.getFunOrder() + ", " + i.getFunType() + ")");
                    tcount++;
                }
                // The version is written inside the same transaction as the rows, so it is
                // committed together with the new table contents.
                db.execSql("update setting set menu_version='" + escapeSql(intent.getStringExtra("newMenuVersion")) + "'");
                db.commitTransaction();
            }

            if (intent.getStringExtra("newSchoolMenuVersion") != null && areaToSchoolItems != null) {
                db.beginTransaction();
                db.execSql("delete from area_to_school");
                for (AreaToSchoolCategory.AreaToSchoolCategoryItem i : areaToSchoolItems) {
                    // tcount continues from the menu rows, so with 40 menu items the first school
                    // row reports position 40.
                    this.sendShowEvent(tcount, itemCount);

                    // lat and lon are stored as quoted text, escaped like the other string
                    // columns.
                    db.execSql("insert into area_to_school (fun_no, fun_descript, fun_parent_no, fun_parent_no_descript, school_name, lat, lon) values ("
                            + i.getFunNo() + ",'" + escapeSql(i.getFunDescript()) + "', "
                            + i.getFunParentNo() + ",'" + escapeSql(i.getFunParentNoDescript()) + "', '" + escapeSql(i.getSchoolName()) + "', '" + escapeSql(i.getLAT()) + "', '"
                            + escapeSql(i.getLON()) + "')");
                    tcount++;
                }
                db.execSql("update setting set school_menu_version='" + escapeSql(intent.getStringExtra("newSchoolMenuVersion")) + "'");
                db.commitTransaction();
            }

            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
            // Runs whether the job finished or threw, so listeners always receive TYPE_CLOSE and
            // the notice flag is cleared either way.
            MainApp.getInstance().isNoticeLoaded = false;
            this.sendCloseEvent();
        }
    }

    /**
     * Written by the fetch callbacks and read by onHandleWork. itemCount sums both lists so that
     * one progress total spans both tables.
     */
    private int itemCount;
    private List<MenuCategory.MenuCategoryItem> menuItems;
    private List<AreaToSchoolCategory.AreaToSchoolCategoryItem> areaToSchoolItems;

    /**
     * Requests the menu categories with encoded device parameters. The list is kept only when the
     * result, its OBJECT and the list are all non-null. The error and fail handlers do nothing,
     * which leaves menuItems null and so skips the rewrite.
     */
    private void fetchMenuCategories() {
        final Call<BaseResult<MenuCategory>> api = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(CategoryService.class)
                .requestCategorySync(RequestEncoder.encode(RequestParams.getInstance().getDeviceParams()));

        BaseRetrofitCallBack<BaseResult<MenuCategory>> callBack = new BaseRetrofitCallBack<BaseResult<MenuCategory>>();
        callBack.addEventOperatorListener(new BaseRetrofitCallBack.EventOperatorListener() {

            @Override
            public void onApiSuccessEvent(Object object) {
                BaseResult<MenuCategory> apiModelResult = (BaseResult<MenuCategory>) object;
                handleSuccess(apiModelResult);
            }

            @Override
            public void handleErrorEvent(Exception exception, Object object) {
                BaseResult<MenuCategory> apiModelResult = (BaseResult<MenuCategory>) object;
                handleError(exception, apiModelResult);
            }

            @Override
            public void onApiFailEvent(Object object) {
                BaseResult<MenuCategory> apiModelResult = (BaseResult<MenuCategory>) object;
                handleFail(apiModelResult);
            }

            public void handleSuccess(BaseResult<MenuCategory> apiModelResult) {
                if (apiModelResult != null) {
                    if (apiModelResult.getOBJECT() != null) {
                        if (apiModelResult.getOBJECT().getList() != null) {
                            menuItems = apiModelResult.getOBJECT().getList();
                            // Adds rather than assigns, so the total also includes the school list
                            // fetched next.
                            itemCount += menuItems.size();
                        }
                    }
                }
            }

            public void handleError(Exception exception, BaseResult<MenuCategory> apiModelResult) {
            }

            public void handleFail(BaseResult<MenuCategory> apiModelResult) {
            }
        });
        callBack.callExecute(api);
    }

    /**
     * Same pattern as fetchMenuCategories for the area-to-school list, adding its size to the
     * shared itemCount.
     */
    private void fetchAreaToSchoolCategories() {
        final Call<BaseResult<AreaToSchoolCategory>> api = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(CategoryService.class)
                .requestCategoryAreaToSchool(RequestEncoder.encode(RequestParams.getInstance().getDeviceParams()));

        BaseRetrofitCallBack<BaseResult<AreaToSchoolCategory>> callBack = new BaseRetrofitCallBack<BaseResult<AreaToSchoolCategory>>();
        callBack.addEventOperatorListener(new BaseRetrofitCallBack.EventOperatorListener() {

            @Override
            public void onApiSuccessEvent(Object object) {
                BaseResult<AreaToSchoolCategory> apiModelResult = (BaseResult<AreaToSchoolCategory>) object;
                handleSuccess(apiModelResult);
            }

            @Override
            public void handleErrorEvent(Exception exception, Object object) {
                BaseResult<AreaToSchoolCategory> apiModelResult = (BaseResult<AreaToSchoolCategory>) object;
                handleError(exception, apiModelResult);
            }

            @Override
            public void onApiFailEvent(Object object) {
                BaseResult<AreaToSchoolCategory> apiModelResult = (BaseResult<AreaToSchoolCategory>) object;
                handleFail(apiModelResult);
            }

            public void handleSuccess(BaseResult<AreaToSchoolCategory> apiModelResult) {
                if (apiModelResult != null) {
                    if (apiModelResult.getOBJECT() != null) {
                        if (apiModelResult.getOBJECT().getList() != null) {
                            areaToSchoolItems = apiModelResult.getOBJECT().getList();
                            itemCount += areaToSchoolItems.size();
                        }
                    }
                }
            }

            public void handleError(Exception exception, BaseResult<AreaToSchoolCategory> apiModelResult) {
            }

            public void handleFail(BaseResult<AreaToSchoolCategory> apiModelResult) {
            }
        });
        callBack.callExecute(api);
    }

    /**
     * Packs the current row position into start and the overall total into end of a TYPE_SHOW
     * PageRange.
     */
    private void sendShowEvent(int position, int count) {
        PageRange ps = new PageRange();
        ps.text = "TYPE_SHOW";
        ps.start = position;
        ps.end = count;
        EventBus.getDefault().post(ps);
    }

    private void sendCloseEvent() {
        PageRange ps = new PageRange();
        ps.text = "TYPE_CLOSE";
        EventBus.getDefault().post(ps);
    }

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String escapeSql(Object value) {
        // String.valueOf turns null into the text "null", which is stored as that word. For
        // example, O'Neil becomes O''Neil.
        return String.valueOf(value).replace("'", "''");
    }
}
