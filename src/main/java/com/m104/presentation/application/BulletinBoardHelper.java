/*
 * Answers whether bulletin-controlled buttons are shown by reading the stored BulletinModel
 * through BulletinModelHelper. It uses the Application passed to attachApplication, which must be
 * called before any query. ViewHolder is the single shared instance and also exposes an event
 * subject.
 */
package com.m104.presentation.application;

import android.app.Application;
import android.text.TextUtils;

import com.privitra.modules.bulletin.helper.BulletinModelHelper;
import com.privitra.modules.bulletin.models.BulletinModel;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BulletinBoardHelper {

    public static ViewHolder getInstance() {
        return ViewHolder.instance;
    }

    public static class ViewHolder implements IBulletinBoardHidden {

        private static ViewHolder instance = new ViewHolder();
        /**
         * A PublishSubject hands each subscriber only the items emitted after it subscribes.
         */
        private Subject event = PublishSubject.create();
        private Application application;

        public void attachApplication(Application application) {
            this.application = application;
        }

        private boolean isBulletinPeriod() {
            long nowTime = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
            long startTime = 0, endTime = 0;

            BulletinModel bulletinModel = getBulletinModel();
            if (bulletinModel != null) {
                startTime = Long.parseLong(bulletinModel.getStart_time());
                endTime = Long.parseLong(bulletinModel.getEnd_time());
            }

            return nowTime >= startTime && nowTime <= endTime;
        }

        public BulletinModel getBulletinModel() {
            BulletinModel bulletinModel = BulletinModelHelper.getInstance().getData(application);
            // Never returns null, because a missing stored model is replaced by an empty
            // BulletinModel.
            return bulletinModel == null ? new BulletinModel() : bulletinModel;
        }

        /**
         * A null or empty flag means shown. Otherwise only the text "1" shows, so "1" gives true
         * and "0" or any other text gives false.
         */
        private boolean checkIsShow(String changeData) {
            return !TextUtils.isEmpty(changeData) ? strTransBoolean(changeData) : true;
        }

        public static boolean strTransBoolean(String changeData) {
            try {
                return "1".equals(changeData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public boolean isMobileVoipShow() {
            // Reads the btn5 flag; isMedicRoomShow below reads btn9 the same way.
            return checkIsShow(getBulletinModel().getBtn5());
        }

        @Override
        public boolean isMedicRoomShow() {
            return checkIsShow(getBulletinModel().getBtn9());
        }

        public Subject getEvent() {
            return event;
        }
    }
}
