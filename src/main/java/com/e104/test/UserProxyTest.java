/*
 * Exercises the UserProxy singleton against its remote service: each test builds a string query
 * map, calls one proxy method and checks the value that comes back. The @Before hook fetches the
 * shared instance before every test, so all tests act on the same object. Most queries carry the
 * same id_ck value as the session key. Any E104RemoteException is rethrown, so a remote failure
 * fails the test instead of passing silently.
 */
package com.e104.test;

import com.e104.Result;
import com.e104.UserProxy;
import com.e104.entity.RecommendApp;
import com.e104.entity.message.PushedMessage;
import com.e104.entity.user.ApplyMsg;
import com.e104.exception.E104RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

public class UserProxyTest {
  private UserProxy userProxy;
  
  
  @Before
  public void init() {
    userProxy = UserProxy.getInstance();
  }
  
  @Test
  public void singeton() {
    // assertSame compares references, so this passes only if two getInstance calls yield the very
    // same object.
    Assert.assertSame(userProxy, UserProxy.getInstance());
  }
  
  @Test
  public void switchResumeState() throws E104RemoteException {
    try {
      String state = "off";
      Map<String, String> query = new HashMap<String, String>();
      query.put("id_ck", "88840501010010010157785F870010496540564056332232224965010210000102587F753510000436665066502235323104360010100000105DB39FF310001997482748272333332319971200099912009F35FFFF066690001F8B107433552DFF9000R104x");
      query.put("state", state);
      // Passes only when the proxy reports that switching the state to off succeeded.
      boolean isSwitchSuccess = userProxy.switchResumeState(query);
      Assert.assertTrue(isSwitchSuccess);
    } catch (E104RemoteException e) {
      throw e;
    }
  }
  
  @Test
  public void fetchMessagePushedList() throws E104RemoteException {
    try {
      String page_size = "10";
      Map<String, String> query = new HashMap<String, String>();
      query.put("id_ck", "88840501010010010157785F870010496540564056332232224965010210000102587F753510000436665066502235323104360010100000105DB39FF310001997482748272333332319971200099912009F35FFFF066690001F8B107433552DFF9000R104x");
      query.put("page", "1");
      query.put("pgsz", page_size);
      // page and pgsz ask for the first page of up to 10 entries; the asserts then require a
      // positive total count, at least one page and a non-empty list.
      Result< List<PushedMessage> > result = userProxy.fetchMessagePushedList(query);
      List<PushedMessage> messageList = result.getList();
      Assert.assertNotNull(result);
      Assert.assertTrue("totalCount=" + result.getTotalCount(), result.getTotalCount() > 0);
      Assert.assertTrue("totalPage=" + result.getTotalPage(), result.getTotalPage() > 0);
      Assert.assertTrue("size()=" + messageList.size(), messageList.size() > 0);
    } catch (E104RemoteException e) {
      throw e;
    }
  }
  
  @Test
  public void findApplyMsg() throws E104RemoteException {
    try {
      String ra_id = "3891029";
      Map<String, String> query = new HashMap<String, String>();
      query.put("id_ck", "88840501010010010157785F870010496540564056332232224965010210000102587F753510000436665066502235323104360010100000105DB39FF310001997482748272333332319971200099912009F35FFFF066690001F8B107433552DFF9000R104x");
      query.put("ra_id", ra_id);
      ApplyMsg applyMsg = userProxy.findApplyMsg(query);
      Assert.assertNotNull(applyMsg);
      // The returned message must echo back the ra_id that was queried.
      Assert.assertEquals(ra_id, applyMsg.getId());
    } catch (E104RemoteException e) {
      throw e;
    }
  }
  
  @Test
  public void saveApplyMsg() throws E104RemoteException {
    try {
      String ra_id = "3891029";
      String ra_msg = "我在測試主應推薦信啦^^";
      Map<String, String> query = new HashMap<String, String>();
      query.put("id_ck", "88840501010010010157785F870010496540564056332232224965010210000102587F753510000436665066502235323104360010100000105DB39FF310001997482748272333332319971200099912009F35FFFF066690001F8B107433552DFF9000R104x");
      query.put("ra_id", ra_id);
      query.put("ra_msg", ra_msg);
      String msg = userProxy.saveApplyMsg(query);
      // An empty returned string counts as success; any non-empty text fails the test.
      Assert.assertTrue(msg.length() == 0);
    } catch (E104RemoteException e) {
      throw e;
    }
  }
  
  @Test
  public void fetchRecommendAppList() throws E104RemoteException {
    try {
      Map<String, String> query = new HashMap<String, String>();
      // This query sends no id_ck, only appId and deviceType.
      query.put("appId", "1");
      query.put("deviceType", "1");
      Result< List<RecommendApp> > result = userProxy.fetchRecommendAppList(query);
      List<RecommendApp> list = result.getList();
      Assert.assertNotNull(result);
      // Entries are dumped rather than asserted, so an empty list still passes.
      for (RecommendApp app : list) {
        TestUtil.dumpEntity(app);
      }
    } catch (E104RemoteException e) {
      throw e;
    }
  }
}
