package app.parse;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.ServerTest;
import com.evvonix.ooshopclient.bean.login.LoginDatas;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.entity.StringEntity;
import org.junit.Test;

/** A request as the login screen sends it, answered by the replacement server and parsed. */
public class ResponseParserTest extends ServerTest {

    private String post(String url, JSONObject data) throws Exception {
        JSONObject obj = new JSONObject();
        obj.put("data", data);
        RequestParams params = new RequestParams();
        StringEntity entity = new StringEntity(obj.toString(), "UTF-8");
        entity.setContentEncoding("UTF-8");
        entity.setContentType("application/json");
        params.setBodyEntity(entity);
        final String[] result = new String[1];
        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                result[0] = info.result;
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                result[0] = "failed: " + msg;
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    private LoginDatas login(String password) throws Exception {
        JSONObject data = new JSONObject();
        data.put("password", password);
        data.put("type", "vcmapp");
        data.put("username", OWNER);
        return ResponseParser.parseLoginDatas(
                post("http://203.0.113.20:8080/restful/userCenterProxyService/user/login", data));
    }

    @Test
    public void loginAnswerFillsTheUser() throws Exception {
        LoginDatas d = login(OWNER_PASSWORD);
        assertEquals("001", d.getCode());
        assertEquals("1001", d.getData().getUser().getShopId());
        assertEquals("2001", d.getData().getUser().getOfflineshopid());
        assertEquals(server.store().userForToken(d.getData().getToken()).getString("id"), d.getData().getUserId());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() throws Exception {
        LoginDatas d = login("wrong-pass");
        assertEquals("002", d.getCode());
        assertEquals("用户名或密码错误", d.getMsg());
    }
}
