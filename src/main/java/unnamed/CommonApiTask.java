/*
 * Runs one remote API call described by a BaseUrlBuilder and wraps the outcome in a
 * CommonBaseHttpResult. The builder's category picks GET or POST, and its toUrl output is the
 * address. request fetches the raw text, parses it under the task name, and copies the success
 * flag, error code and error message from that same text into the result. Any exception becomes an
 * unsuccessful result carrying an E104RemoteException rather than propagating. urlBuilder is set
 * only by the BaseUrlBuilder constructor, so the URL methods rely on that constructor having been
 * used.
 */
package unnamed;

import com.privitra.modules.common.tasks.BaseResult;
import com.e104.exception.E104RemoteException;
import com.m104.apis.CommonBaseHttpResult;

import java.util.Map;

@Deprecated
public class CommonApiTask extends MapTask {

    private BaseUrlBuilder urlBuilder;

    public CommonApiTask(BaseUrlBuilder builder) {
        this(builder.getTag());
        this.urlBuilder = builder;

    }

    public CommonApiTask(String tag) {
        super(tag);
    }

    /**
     * Returns the builder's category, not an address; fetchRawJson compares it with "GET".
     */
    public String getRequestUrl() {

        String method = urlBuilder.getCategory();
        LogUtils.debug("GetCommonApiTask getUrlMethod( " + urlBuilder.getTag() + " ): " + method);
        return method;
    }

    public String logParams( Map<String, Object> paramMap) {
        String url = urlBuilder.toUrl(paramMap);
        LogUtils.debug("GetCommonApiTask getUrl( " + urlBuilder.getTag() + " ): " + url);
        return url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(finishListener != null) {
            finishListener.onStart();
        }
    }

    /**
     * A category other than GET or POST sends nothing and returns the literal "{}".
     */
    public String fetchRawJson(Map<String, Object> paramMap) throws Exception {
        String json = "{}";
        if( "GET".equals( getRequestUrl() ) ) {
            json = HttpHelper.fetchContent(logParams(paramMap));
        } else if( "POST".equals(urlBuilder.getCategory()) ){
            // For POST the address comes from toUrl, and the parameters also go in the body as the
            // query string from buildQueryString.
            json = HttpHelper.postBody(logParams(paramMap), BaseUrlBuilder.buildQueryString(paramMap).toString());
        }
        LogUtils.debug("GetCommonApiTask getRawJson( " + urlBuilder.getTag() + " ): " + json);
        return json;
    }


    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public BaseResult request(Map<String, Object> paramMap) {

        CommonBaseHttpResult baseHttpResult = new CommonBaseHttpResult();

        try {
            ResponseParser2 responseParser = new ResponseParser2();
            String content = fetchRawJson(paramMap);
            Object responseData = ResponseParser.parseResponse( getTaskName(), content, responseParser);
            baseHttpResult.setResponseData( responseData );
            baseHttpResult.setSuccess(responseParser.isSuccess( content ));
            // An empty or missing error number is reported as "0".
            baseHttpResult.setErrCode(StringUtils.defaultIfEmpty(responseParser.getErrorNo( content ), "0"));
            baseHttpResult.setErrMsg(responseParser.getErrorMessage(content));
            baseHttpResult.setRawJson(content);
        } catch (Exception ex) {
            // Logged and converted here so callers always receive a result object rather than an
            // exception.
            LogUtils.logThrowable(ex);
            baseHttpResult.setSuccess(false);
            baseHttpResult.setException(new E104RemoteException(ex));
        }

        return baseHttpResult;
    }
}
