/*
 * Lets the user name a local file passed in as the "path" extra and upload it, Base64-encoded, as
 * multipart parts for the resume version given by "versionNo". onCreate reads both extras, then
 * bindListeners parses the name and extension, sets a default name and shows either an image
 * preview or the extension text. Save validates the name and calls uploadAttachment, whose
 * ProgressRequestBody feeds percentages into the progress bar; the Call is kept in uploadCall so
 * the stop button and back can cancel it. A successful upload sets RESULT_OK and leaves through
 * onBackPressed, which deletes the file and finishes.
 */
package com.m104.newresume;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.FileUploadService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ObjectMessage;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;

import unnamed.ErrorAwareCallBack;
import unnamed.InputMethodLeakFixer;
import unnamed.NetworkUtil;
import unnamed.ProgressRequestBody;
import unnamed.UpdateCheckTask;
import unnamed.RequestParams;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.bumptech.glide.Glide;
import unnamed.LogUtils;
import unnamed.ApiConfig;
import unnamed.FileBase64;

/**
 * While uploadLayout is visible, back is ignored; it becomes visible when an upload starts and is
 * hidden by the stop button or by the callback's progress listener.
 */
public class AttachmentUploadActivity extends BaseActivity {

    private EditText nameEdit;
    private ImageView previewImage;
    private Button saveButton;
    private Button cancelButton;
    private TextView fileTypeText;
    private String versionNo = "";
    /**
     * Set once in onCreate; parseFileInfo derives fileName and fileExt from it, and onBackPressed
     * deletes the file it points to.
     */
    private String filePath = "";
    private String fileName = "";
    /**
     * Everything after the last '.' in filePath; decides whether the file gets an image preview
     * and is sent as the file_name_ext part.
     */
    private String fileExt = "";
    private ImageView errorImage;
    // 顯示並控制上傳 progress
    private ProgressBar uploadProgress;
    private RelativeLayout uploadLayout;
    private Button stopButton;
    // 控制是否執行上傳
    private boolean uploadCancelled;
    /**
     * The most recent upload request; replaced on every upload and retry, and cancelled by the
     * stop button and by onBackPressed when non-null.
     */
    private Call<BaseResult<ObjectMessage>> uploadCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cv_attachment_upload);
        // The launching intent must carry an extras bundle; with no bundle, getExtras() returns
        // null and this line throws.
        filePath = getIntent().getExtras().getString("path");
        versionNo = getIntent().getExtras().getString("versionNo");
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        errorImage = (ImageView) findViewById(R.id.img_token_error);
        nameEdit = (EditText) findViewById(R.id.edt_attach_file_name);
        previewImage = (ImageView) findViewById(R.id.img_attach_file_preview);
        saveButton = (Button) findViewById(R.id.btn_upload_file_save);
        cancelButton = (Button) findViewById(R.id.btn_upload_file_cancel);
        fileTypeText = (TextView) findViewById(R.id.txt_upload_file_type);
        uploadLayout = (RelativeLayout) findViewById(R.id.layout_upload_progress);
        uploadProgress = (ProgressBar) findViewById(R.id.progress_upload);
        stopButton = (Button) findViewById(R.id.btn_upload_file_stop);
    }

    private void bindListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            // 按下確定後上傳附件
            @Override
            public void onClick(View v) {
                LogUtils.debug("name", nameEdit.getText().toString());
                // Only the exact empty string is caught here; a name made of spaces passes on to
                // the symbol check.
                if ("".equals(nameEdit.getText().toString())) {
                    Toast.makeText(AttachmentUploadActivity.this, "請填寫", Toast.LENGTH_LONG).show();
                } else if (nameEdit.getText().toString()
                        .matches(".*(`|\\{|\\}|\\~|\\!|\\@|\\#|\\$|\\%|\\^|\\*|\\?|\"|\\\\|\'|\\||\\<|\\>|\\;|\\=|～|\\-|＿|\\.|！|＠|＃|＄|％|︿|＊|＜|＞|？|＂|｛|｝|＼|＝).*")) {
                    // Reached when the name contains any listed half-width or full-width symbol
                    // anywhere, since the pattern is wrapped in .* on both sides; for example
                    // "CV-2" is rejected for the '-' and "CV.v2" for the '.', while "CV 2" passes.
                    showAlertDialog(-1, R.string.cv_attach_name_therdUrl_hint_txt, R.string.confirm, null, -1, null);
                } else {
                    // Clears the stop flag before each new upload so a previous stop does not
                    // carry over.
                    uploadCancelled = false;
                    hintKbTwo();
                    uploadAttachment(filePath, versionNo, nameEdit.getText().toString(), fileExt);
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hiding uploadLayout also lifts the guard in onBackPressed, so back and the
                // cancel button work again after a stop.
                uploadCancelled = true;
                uploadLayout.setVisibility(View.GONE);
                if (uploadCall != null) {
                    uploadCall.cancel();
                }
            }
        });

        // 把原始檔名與副檔名擷取出來
        parseFileInfo();
        // Returns true for Enter key events so they are consumed; IME actions that arrive without
        // a KeyEvent return false and keep the default handling.
        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        // Runs after parseFileInfo, so the field starts with the default text rather than the
        // parsed file name.
        nameEdit.setText("未命名");
        // 嘗試顯示該附件(如果是圖檔就會直接顯示圖示)
        if (fileExt.equalsIgnoreCase("jpg") || fileExt.equalsIgnoreCase("gif") || fileExt.equalsIgnoreCase("png")
                || fileExt.equalsIgnoreCase("jpeg") || fileExt.equalsIgnoreCase("bmp")) {
            // The extension check ignores case, so "/x/photo.JPG" gives fileExt "JPG" and Glide
            // loads the file into the preview; other types hide the preview and show the extension
            // text instead.
            Glide.with(getApplicationContext()).load(new File(filePath)).into(previewImage);
        } else {
            previewImage.setVisibility(View.GONE);
            fileTypeText.setVisibility(View.VISIBLE);
            fileTypeText.setText(fileExt);
        }
    }

    /**
     * Trace for "/sdcard/doc/cv.pdf": fileName becomes "cv.pdf", fileExt "pdf", then fileName
     * "cv". With no '.' in the path, lastIndexOf returns -1 and fileExt becomes the whole path.
     * Must run after filePath is set and before the preview check reads fileExt.
     */
    private void parseFileInfo() {
        // 擷取出原始檔名
        fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        // 擷取出副檔名 
        fileExt = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());
        // 把附檔名資訊從原始檔名字串裡面拿掉
        fileName = fileName.replaceAll("." + fileExt, "");
    }

    @Override
    public void onBackPressed() {
        // 上傳進度顯示狀態下不可取消
        if (uploadLayout.isShown()) {
            // isShown is true only while the layout and all its ancestors are visible and
            // attached.
            return;
        }
        // 刪除暫存檔
        File f = new File(filePath);
        if (f.exists()) {
            f.delete();
        }
        // 取消上傳
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        hintKbTwo();
        finish();
    }

    /**
     * Called from the ProgressRequestBody listener with a percentage.
     */
    private void setUploadProgress(int progress) {
        uploadProgress.setProgress(progress);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = AttachmentUploadActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = AttachmentUploadActivity.class;
        // Returns early so the network indicator and update check are skipped once the user is
        // logged out.
        if (!MainApp.getInstance().isLoggedIn()) {
            // 如果已經登出，必定跳回
            finish();
            return;
        }
        // 檢查網路
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The two fields match when the last activity paused was this one, such as resuming
            // from the background on this screen; setting isEvaluationShown first stops later
            // resumes from repeating the check.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.loading);
                new UpdateCheckTask(this).execute((Map<String, String>) null);
            }
            errorImage.setVisibility(View.GONE);
        } else {
            // 網路連線不存在時，顯示提醒
            errorImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress layout before building the request, so back is blocked from here on. The
     * LinkedHashMap keeps the parts in insertion order: version_no, file_name, file_name_ext,
     * file_base64.
     */
    private void uploadAttachment(final String filePath, final String versionNo, final String attachName, final String attachExt) {
        uploadProgress.setProgress(0);
        uploadLayout.setVisibility(View.VISIBLE);

        FileUploadService service = RetrofitManager.getInstance(ApiConfig.apiHost + ApiConfig.apiPath)
                .createService(FileUploadService.class);

        final LinkedHashMap<String, RequestBody> fileBody = new LinkedHashMap<>();
        fileBody.put("version_no", RequestBody
                .create(MediaType.parse("multipart/form-data"), versionNo));
        fileBody.put("file_name", RequestBody
                .create(MediaType.parse("multipart/form-data"), attachName));
        fileBody.put("file_name_ext", RequestBody
                .create(MediaType.parse("multipart/form-data"), attachExt));

        // The whole file is Base64-encoded and turned into bytes in memory on the calling thread
        // before the request is made; only onProgress does work, the error and finish hooks are
        // empty.
        fileBody.put("file_base64", new ProgressRequestBody(toUtf8Bytes(FileBase64.encode(filePath)),
                MediaType.parse("multipart/form-data"), new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(int percentage) {
                setUploadProgress(percentage);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        }));

        // Stored before enqueue so the stop button can cancel a request already in flight.
        uploadCall = service.attachmentUpload(RequestParams.getInstance().getLoginParams(), fileBody);

        uploadCall.enqueue(new ErrorAwareCallBack<BaseResult<ObjectMessage>>(AttachmentUploadActivity.this){

            @Override
            public void onSuccess(BaseResult<ObjectMessage> baseResult) {
                // Acts only when both the result and its OBJECT are non-null; a null message shows
                // an empty toast, then RESULT_OK is set and the screen leaves through
                // onBackPressed.
                if (baseResult != null && baseResult.getOBJECT() != null) {
                    String toastMsg = baseResult.getOBJECT().getMsg();
                    toastMsg = toastMsg == null ? "" : toastMsg;
                    Toast.makeText(AttachmentUploadActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    onBackPressed();
                }
            }

            @Override
            public void onFail(BaseResult<ObjectMessage> obj) {
            }

            @Override
            public void onRetry() {
                // Retry rebuilds the whole request, re-encoding the file and replacing uploadCall.
                uploadAttachment(filePath, versionNo, attachName, attachExt);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isEnable) {
                // When the callback reports the operation finished, the progress layout is hidden,
                // which lets back work again.
                if(!isEnable)
                    uploadLayout.setVisibility(View.GONE);
            }
        }));

    }

    /**
     * Base64 text is ASCII, so the UTF-8 byte array has one byte per character.
     */
    private byte[] toUtf8Bytes(String base64buffer) {
        byte[] buffer = new byte[2048];
        try {
            buffer = base64buffer.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodLeakFixer.fixInputMethodLeak(this);
    }
}
