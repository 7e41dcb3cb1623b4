/*
 * Exercises CompanyProxy through its shared instance: cached lookups of a company and a notice,
 * save and subscribe toggles, three paged list fetches and list-item removal. Every test builds a
 * fresh string-to-string query map, calls one proxy method and asserts on what it returns;
 * E104RemoteException is caught and rethrown unchanged, so JUnit reports it as an error. The proxy
 * comes from getInstance, so anything it caches outlives a single test. JUnit 4 does not run
 * methods in declaration order, so no test can rely on another having run first.
 */
package com.e104.test;

import com.e104.CompanyProxy;
import com.e104.Result;
import com.e104.entity.company.BrowsedCompany;
import com.e104.entity.company.Company;
import com.e104.entity.company.NoticedCompany;
import com.e104.entity.company.SavedCompany;
import com.e104.exception.E104RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

public class CompanyProxyTest
{
	/**
	 * Fetched again before every test, but getInstance hands back one shared object, so its cached
	 * entries carry over between tests.
	 */
	private CompanyProxy companyProxy;
	private String custno;

	@Before
	public void init()
	{
		companyProxy = CompanyProxy.getInstance();
		// Customer number that findWithCache uses both as the query value and as the expected
		// custno of the result.
		custno = "62021700000";
	}

	// Singleton
	@Test
	public void singeton()
	{
		// assertSame compares references, so a second getInstance call must return the very object
		// init stored, not an equal copy.
		Assert.assertSame(companyProxy, CompanyProxy.getInstance());
	}

	@Test
	public void findWithCache() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("custno", custno);
			// The query carries only custno and no id_ck, so this lookup must succeed without that
			// field.
			Company company = companyProxy.find(query);
			Assert.assertNotNull(company);
			Assert.assertEquals(custno, company.getCustno());

			// get from cache
			Assert.assertSame(company, companyProxy.find(query));
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void findNoticeWithCache() throws E104RemoteException
	{
		try
		{
			// Checked against the returned notice's getGbNo, so the response must echo the
			// requested value.
			String gb_no = "49636638";
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			query.put("gb_no", gb_no);
			// Unlike find, this lookup sends id_ck along with gb_no, and a repeat call with the
			// same map must return the identical cached instance.
			NoticedCompany companyNotice = companyProxy.findNotice(query);

			Assert.assertNotNull(companyNotice);
			Assert.assertEquals(gb_no, companyNotice.getGbNo());

			// get from cache
			Assert.assertSame(companyNotice, companyProxy.findNotice(query));
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void save() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// Two customer numbers joined by a comma share one value, so save handles several
			// companies per call; an empty returned message counts as success.
			query.put("custno", "48948460000,12653785000");
			String msg = companyProxy.save(query);
			Assert.assertEquals("", msg);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void unsave() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// The same two ids go under the key unsave rather than custno, and unsave reports
			// success as a boolean instead of a message string.
			query.put("unsave", "48948460000,12653785000");
			boolean isSaveSuccess = companyProxy.unsave(query);
			Assert.assertTrue(isSaveSuccess);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void subscribe() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// subscribe takes comma-joined ids under custno, as save does, but returns a boolean.
			query.put("custno", "27572142000,70450083000");
			boolean isSaveSuccess = companyProxy.subscribe(query);
			Assert.assertTrue(isSaveSuccess);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void unsubscribe() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			query.put("unsubscribe", "27572142000,70450083000"); // companyCustnoList
			boolean isSaveSuccess = companyProxy.unsubscribe(query);
			Assert.assertTrue(isSaveSuccess);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void fetchSavedList() throws E104RemoteException
	{
		try
		{
			String page_size = "10";
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// Requests page 1 with pgsz 10. The asserts require the account to already have at
			// least one saved company, because save is not guaranteed to run first.
			query.put("page", "1");
			query.put("pgsz", page_size);
			Result<List<SavedCompany>> result = companyProxy.fetchSavedList(query);
			List<SavedCompany> companyList = result.getList();

			Assert.assertNotNull(result);
			// Each assert puts the checked value in its message, so a failure prints, for example,
			// totalCount=0.
			Assert.assertTrue("totalCount=" + result.getTotalCount(), result.getTotalCount() > 0);
			Assert.assertTrue("totalPage=" +  result.getTotalPage(), result.getTotalPage() > 0);
			Assert.assertTrue("size()=" + companyList.size(), companyList.size() > 0);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void fetchBrowsedList() throws E104RemoteException
	{
		try
		{
			String page_size = "10";
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			query.put("page", "1");
			query.put("pgsz", page_size);
			// Uses the same paging inputs as fetchSavedList, but the typed result is a list of
			// BrowsedCompany.
			Result<List<BrowsedCompany>> result = companyProxy.fetchBrowsedList(query);
			List<BrowsedCompany> companyList = result.getList();

			Assert.assertNotNull(result);
			Assert.assertTrue("totalCount=" + result.getTotalCount(), result.getTotalCount() > 0);
			Assert.assertTrue("totalPage=" +  result.getTotalPage(), result.getTotalPage() > 0);
			Assert.assertTrue("size()=" + companyList.size(), companyList.size() > 0);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void fetchNoticedList() throws E104RemoteException
	{
		try
		{
			String page_size = "10";
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			query.put("page", "1");
			query.put("pgsz", page_size);
			// Noticed entries come back as NoticedCompany, the same type findNotice returns.
			Result<List<NoticedCompany>> result = companyProxy.fetchNoticedList(query);
			List<NoticedCompany> companyList = result.getList();

			Assert.assertNotNull(result);
			Assert.assertTrue("totalCount=" + result.getTotalCount(), result.getTotalCount() > 0);
			Assert.assertTrue("totalPage=" +  result.getTotalPage(), result.getTotalPage() > 0);
			Assert.assertTrue("size()=" + companyList.size(), companyList.size() > 0);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void removeBrowsedListItem() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// An empty no value is sent as the item to remove, and removeBrowsedListItem is still
			// expected to return true.
			query.put("no", "");
			boolean isRemoveSuccess = companyProxy.removeBrowsedListItem(query);
			Assert.assertTrue(isRemoveSuccess);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void removeNoticedListItem() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// Same request shape as removeBrowsedListItem, aimed at the noticed list.
			query.put("no", "");
			boolean isRemoveSuccess = companyProxy.removeNoticedListItem(query);
			Assert.assertTrue(isRemoveSuccess);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}
}
