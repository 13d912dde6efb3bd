/*
 * A lazily built, shared Apache HttpClient carries a retry handler, gzip request and response
 * interceptors, and 60-second timeouts. The instance methods use it for form POSTs, signed GETs
 * and multipart image uploads. Each signed GET appends "?sign=" and the MD5 of valueStr plus a
 * secret key, then the caller's query string. Most requests go through getHttpResponseString,
 * which returns the body on HTTP 200 and otherwise an error JSON built by getHttpErrorInfo. The
 * static httpClient is set only inside getInstance, so an instance must be obtained there before
 * any request method runs.
 */
package cn.com.lorsatia.core.tools;

import android.util.Log;

import cn.com.lorsatia.core.entity.AppResponseF;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpUtil{

	/**
	 * base config
	 */
	public static final String BASE_URL = System.getProperty("lorsatia.ticket.url", "http://api.example:8082/b2bv5-app/");
	/**
	 * Like BASE_URL, it is read from a system property once at class load and falls back to the
	 * literal when the property is absent.
	 */
	public static final String BASE_TOUR_URL = System.getProperty("lorsatia.tour.url", "http://tour.example:7001/app/");
	/**
	 * Appended after valueStr before hashing in getRequest and getRequest1. key_tour plays the
	 * same role in the tour requests.
	 */
	private static String key = "YOUR_APP_SIGN_KEY";
	private static String key_tour = "YOUR_TOUR_SIGN_KEY";
	public static final String POS_URL = System.getProperty("lorsatia.pos.url", "http://pos.example/");
    /**
     * An alias of BASE_TOUR_URL, so getRequestForTour1 reaches the same base as the other tour
     * methods.
     */
    public static final String BASE_TOUR_URL1 = BASE_TOUR_URL;


    /**
     * Set once inside the synchronized getInstance, which also builds the shared client.
     */
    private static HttpUtil httpUtil = null;

    private HttpUtil() {}
    
    public static synchronized HttpUtil getInstance() {

    	if (null == httpUtil ) {
    		
			httpUtil = new HttpUtil();

			// 请求重试
			HttpRequestRetryHandler myRetryHandler = new HttpRequestRetryHandler() {

				public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {

					// HttpClient passes 1 after the first failed attempt, so this check returns
					// false on every call and no request is retried. The rules below take effect
					// only if this limit is raised.
					if (executionCount >= 1) {// 如果超过最大重试次数,那么就不要继续了
						return false;
					}

					if (exception instanceof NoHttpResponseException) {// 如果服务器丢掉了连接,那么就重试
						return true;
					}

					if (exception instanceof SSLHandshakeException) {// 不要重试SSL握手异常
						return false;
					}

					if (exception instanceof SocketTimeoutException) {
						return false;
					}

					HttpRequest request = (HttpRequest) context.getAttribute("http.request");
					// Requests without a body, such as GET, count as idempotent and may be
					// retried. POSTs with an entity are not.
					boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
					if (idempotent) {// 如果请求被认为是幂等的,那么就重试
						return true;
					}
					return false;
				}
			};
			HttpRequestInterceptor httpRequestInterceptor = new HttpRequestInterceptor() {
				
				public void process(HttpRequest request, HttpContext context)  throws HttpException, IOException {
					// Leaves a caller-supplied Accept-Encoding untouched.
					if (!request.containsHeader("Accept-Encoding")) {
						request.addHeader("Accept-Encoding", "gzip");
					}

				}
			};
			HttpResponseInterceptor httpResponseInterceptor = new HttpResponseInterceptor() {
				
				public void process(HttpResponse response, HttpContext context) throws HttpException,  IOException {
					final HttpEntity entity = response.getEntity();
					Header ceheader = entity.getContentEncoding();
					if (ceheader != null) {
						HeaderElement[] codecs = ceheader.getElements();
						for (int i = 0; i < codecs.length; i++) {
							// At the first gzip element of Content-Encoding, swaps in a
							// decompressing wrapper so callers read plain text.
							if (codecs[i].getName().equalsIgnoreCase("gzip")) {
								response.setEntity(new HttpUtil.GzipDecompressingEntity(  response.getEntity()));
								return;
							}
						}

					}

				}
			};
			// Create an HttpClient with the ThreadSafeClientConnManager.
			// This connection manager must be used if more than one thread will
			// be using the HttpClient.
			HttpParams params = new BasicHttpParams();
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			// Only the plain http scheme on port 80 is registered with this connection manager.
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			
			// The pooled, thread-safe manager lets concurrent calls share the single client.
			ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
			
			// 设置整个连接池最大连接數  
	        ConnManagerParams.setMaxTotalConnections(params, 200); 
	        setHttpClient(new DefaultHttpClient(cm, params));
	        
	        // 设置协议、字符集和超时参数
	        httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
	        httpClient.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, "utf-8");
	        httpClient.getParams().setParameter(CoreProtocolPNames.HTTP_ELEMENT_CHARSET, "utf-8");
	        // Connect and read timeouts are 60000 ms each.
	        httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
	        httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
	        
	        ((DefaultHttpClient) httpClient).setHttpRequestRetryHandler(myRetryHandler);
            ((DefaultHttpClient) httpClient).addRequestInterceptor(httpRequestInterceptor);
            ((DefaultHttpClient) httpClient).addResponseInterceptor(httpResponseInterceptor);
		}
    	
    	return httpUtil;
    }

    /**
     * post请求，表单参数
     * @param uri 接口
     * @return
     */
	public String postJson(String uri, List<NameValuePair> parms) {
		// Unlike the GET methods, this targets POS_URL and sends parms as a UTF-8 form body
		// without a signature.
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(POS_URL);
		urlBuffer.append(uri);
		HttpPost post = new HttpPost(urlBuffer.toString());

		UrlEncodedFormEntity urlEncodedFormEntity = null;
		try {
			urlEncodedFormEntity = new UrlEncodedFormEntity(parms,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		post.setEntity(urlEncodedFormEntity);

		return getHttpResponseString(post,false);

	}
    
    /**
     * get请求，带签名参数
     * @param uri 接口
     * @return
     */
	public String getRequest(String uri, String jsonsString, String valueStr) {
		
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(BASE_URL);
		urlBuffer.append(uri);
		urlBuffer.append("?sign=");
		// Spaces are stripped from valueStr before signing and from jsonsString before appending.
		// jsonsString must supply its own "&". For example, uri "q", valueStr "a b" and
		// jsonsString "&id=1" give BASE_URL + "q?sign=" + MD5("ab" + key) + "&id=1".
		String sign = MD5Util.getMD5Str(valueStr.replace(" ", "") + key);
		urlBuffer.append(sign);
		urlBuffer.append(jsonsString.replace(" ", ""));
		HttpGet get = new HttpGet(urlBuffer.toString());
		return getHttpResponseString(get,false);
	}
	public String getRequest1(String uri, String jsonsString, String valueStr) {

		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(BASE_URL);
		urlBuffer.append(uri);
		urlBuffer.append("?sign=");
		// Same as getRequest, except that spaces are kept in both the signed value and the query.
		String sign = MD5Util.getMD5Str(valueStr + key);
		urlBuffer.append(sign);
		urlBuffer.append(jsonsString);
		HttpGet get = new HttpGet(urlBuffer.toString());
		return getHttpResponseString(get,false);
	}

	public String getRequestForTour(String uri, String jsonsString, String valueStr) {

		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(BASE_TOUR_URL);
		urlBuffer.append(uri);
		urlBuffer.append("?sign=");
		// Signs with key_tour instead of key and logs the full URL, signature included, at error
		// level.
		String sign = MD5Util.getMD5Str(valueStr + key_tour);
		urlBuffer.append(sign);
		urlBuffer.append(jsonsString);
		HttpGet get = new HttpGet(urlBuffer.toString());
		Log.e("-----------",urlBuffer.toString());
		return getHttpResponseString(get,false);
	}
	/**
	 * Identical to getRequestForTour apart from reading the BASE_TOUR_URL1 alias.
	 */
	public String getRequestForTour1(String uri, String jsonsString, String valueStr) {

		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(BASE_TOUR_URL1);
		urlBuffer.append(uri);
		urlBuffer.append("?sign=");
		String sign = MD5Util.getMD5Str(valueStr + key_tour);
		urlBuffer.append(sign);
		urlBuffer.append(jsonsString);
		HttpGet get = new HttpGet(urlBuffer.toString());
		Log.e("-----------",urlBuffer.toString());
		return getHttpResponseString(get,false);
	}
	public String getRequestForTour3(String uri, String jsonsString, String valueStr) {

		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(BASE_TOUR_URL);
		urlBuffer.append(uri);
		urlBuffer.append("?sign=");
		String sign = MD5Util.getMD5Str(valueStr + key_tour);
		urlBuffer.append(sign);
		urlBuffer.append(jsonsString);
		HttpGet get = new HttpGet(urlBuffer.toString());
		Log.e("-----------",urlBuffer.toString());
		return getHttpResponseString(get,false);
	}
	public String getRequestForTour2(String uri, String jsonsString, String valueStr) {

		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(BASE_TOUR_URL);
		urlBuffer.append(uri);
		urlBuffer.append("?sign=");
		String sign = MD5Util.getMD5Str(valueStr + key_tour);
		urlBuffer.append(sign);
		urlBuffer.append(jsonsString);
		HttpGet get = new HttpGet(urlBuffer.toString());
		Log.e("-----------",urlBuffer.toString());
		return getHttpResponseString(get,false);
	}

    /**
     * Returns the JSON form of notReturnParams at once, while the OkHttp GET runs asynchronously.
     * Its signature is the MD5 of valueStr, valueStr2 and sign concatenated. The callback reads
     * the response body but passes it nowhere.
     */
    private String getDenglu(String url, String sign, Map<Object,Object> notReturnParams,String valueStr ,String valueStr2){
        OkHttpClient ok = new OkHttpClient();
        JSONObject jsonObject = new JSONObject(notReturnParams);
       String  json = jsonObject.toString();
        String s = valueStr + valueStr2 + sign;
        String sign2  = MD5Util.getMD5Str(s);
        Log.e("tag",sign2);
        Request request = new Request.Builder()
               .url(url + "?sign=" + sign2 + "&userid=" + valueStr + "&password=" + valueStr2)
               .header("sign",sign2)
                .get().build();
        
        Call call = ok.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();

            }
        });
        return json;
    }
    
    /**
	 * 执行请求，获取返回结果
	 * 
	 * @param httpUriRequest 请求对象
	 * @return
	 */
	private String getHttpResponseString(HttpUriRequest httpUriRequest,boolean des) {
		// Every branch below assigns res, either the body or an error JSON.
		String res = null;
		try {
			HttpResponse httpResponse = getHttpClient().execute(httpUriRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				res = EntityUtils.toString(httpResponse.getEntity());

			}else {
				// Any non-200 status, including other 2xx codes, becomes an error whose message
				// ends with the numeric status.
				res = getHttpErrorInfo("false", "无法连接服务器，请稍后重试" + httpResponse.getStatusLine().getStatusCode(),des);
			}

		} catch (ClientProtocolException e) {
			System.out.println("ClientProtocolException" + e.getStackTrace());
			res = getHttpErrorInfo("false", "无法连接服务器，请稍后重试",des);
		} catch (IOException e) {
			System.out.println("IOException" + e.getStackTrace());
			e.printStackTrace();
			// Timeouts and socket failures get a separate message from other I/O errors.
			if (e instanceof SocketTimeoutException	|| e instanceof SocketException) {
				res = getHttpErrorInfo("false", "连接服务器超时，请稍后重试",des);
			} else {
				res = getHttpErrorInfo("false", "无法连接服务器，请稍后重试",des);
			}
		} finally {
			// 释放连接
			httpUriRequest.abort();
		}
		Log.d("debug", res);
		return res;
	}
	
	
	/**
	 * Makes gzip-encoded responses look uncompressed. Every getContent call wraps a fresh stream
	 * from the wrapped entity.
	 */
	static class GzipDecompressingEntity extends HttpEntityWrapper {

		public GzipDecompressingEntity(final HttpEntity entity) {
			super(entity);
		}

		@Override
		public InputStream getContent() throws IOException, IllegalStateException {

			// the wrapped entity's getContent() decides about repeatability
			InputStream wrappedin = wrappedEntity.getContent();

			return new GZIPInputStream(wrappedin);

		}

		/**
		 * -1 tells HttpClient the length is unknown, because the declared Content-Length counts
		 * compressed bytes.
		 */
		@Override
		public long getContentLength() {
			// length of ungzipped content is not known
			return -1;
		}

	}

	/**
	 * Serialises an AppResponseF carrying the flag and message with JacksonMapper. When mac is
	 * true, the JSON is passed through DesEncrypter.encrypt. Every caller in this class passes
	 * false.
	 */
	public static String getHttpErrorInfo(String isSuccess,String errorinfo,boolean mac) {

		AppResponseF appResponseF = new AppResponseF();
		appResponseF.setIsSuccess(isSuccess);
		appResponseF.setErrInfo(errorinfo);
		String result = JacksonMapper.object2json(appResponseF);
		if (mac) {
			return DesEncrypter.encrypt(result);
		}else
		return result;
	}
	
	public HttpClient getHttpClient() {
		return httpClient;
	}
	
	private static void setHttpClient(HttpClient httpClient) {
		HttpUtil.httpClient = httpClient;
	}
	
	/**
	 * Null until getInstance runs, so getHttpClient returns null before that.
	 */
	private static HttpClient httpClient = null;

	/**
	 * Posts to uri exactly as given, with no base URL prefix. A missing file returns error JSON
	 * without any network call.
	 */
	public String uploadImage(String uri,String filePath) {
		File file = new File(filePath);

		if (!file.exists()) {
			String errorinfo = getHttpErrorInfo("false", "文件不存在",false);
			Log.i("upload", "file not exists");
			return errorinfo;
			
		}
		HttpClient httpclient = getHttpClient();

		HttpPost httppost = new HttpPost(uri);
		// Always labelled image/jpg under the part name "image", whatever the file type.
		FileBody fileBody = new FileBody(file, "image/jpg");
		MultipartEntity entity = new MultipartEntity();
		entity.addPart("image", fileBody);
		httppost.setEntity(entity);
		String result = null;
		try {
			HttpResponse response = httpclient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = EntityUtils.toString(response.getEntity(), "utf-8");
				System.out.println(result);
				// The server reply is only printed. The caller receives a fixed success JSON
				// instead.
				result = getHttpErrorInfo("true", "上传成功",false);
			} else {
				httppost.abort();
				// On a non-200 status, "408" is used as the isSuccess value rather than "false".
				result = getHttpErrorInfo("408","无法连接服务器，请稍后重试"+ response.getStatusLine().getStatusCode(),false);
			}
		} catch (ClientProtocolException e) {
			result = getHttpErrorInfo("false", "无法连接服务器，请稍后重试",false);
		} catch (IOException e) {
			result = getHttpErrorInfo("false", "无法连接服务器，请稍后重试",false);
		}
		System.out.println(result);
		return result;
	}
}
