/*
 * Saves recent searches as rows of the search_query_record table, tagged type 1, 2 or 3 by
 * recordCommonSearch, recordStudentSearch and recordCompanySearch. Each method first turns a
 * filter's "no selection" code into an empty string, so that an unset filter always compares equal
 * however the screen reported it. It then opens the main database, deletes any row of the same
 * type whose codes all match, inserts the new row, and trims the table to the MAX_RECORD highest
 * ids. The trim query has no type filter, so all three kinds share one five-row history. The held
 * Context is only used to open the database, and release drops it.
 */
package com.m104.record;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.e104.entity.job.SalaryItem;
import com.m104.MainApp;
import com.m104.search.model.SearchField;

import unnamed.SqlDatabase;

public class SearchRecord {
	/**
	 * The history length: after an insert, rows are deleted until only this many remain, counted
	 * across all search types.
	 */
	private static int MAX_RECORD = 5;
	private Context context;
	
	public SearchRecord(Context context) {
		this.context = context;
	}
	
	/**
	 * Writes a type 1 row. Codes and their _desc texts arrive in pairs, but only the codes, the
	 * salary numbers and the SearchField values take part in the duplicate match; the desc texts
	 * are only stored.
	 */
	public void recordCommonSearch(String kws, String area, String area_desc, String cat, String cat_desc, 
					String edu, String edu_desc, String exp, String exp_desc, String wf, String wf_desc, String ind, String ind_desc,
					String isnew, String isnew_desc, String wktm, String wktm_desc, String role, String role_desc, String lang, String lang_desc, String dis_role,
					String dis_role_desc, String s9, String s9_desc, String s5, String s5_desc, String view_mode, String view_mode_desc, String sort_mode, String sort_mode_desc, SalaryItem salaryItem, SearchField searchField) {
		
		// Example: area "0" and area "" both become "", so a repeat search with either form
		// deletes the earlier row instead of adding a second one.
		if (!TextUtils.isEmpty(area) && "0".equals(area))
			area = "";
		if (!TextUtils.isEmpty(cat) && "0".equals(cat))
			cat = "";
		if (!TextUtils.isEmpty(edu) && "0".equals(edu))
			edu = "";
		// Unlike the other filters, exp uses "-2" as its cleared value, and the check below uses
		// "-1" for isnew.
		if (!TextUtils.isEmpty(exp) && "-2".equals(exp))
			exp = "";
		if (!TextUtils.isEmpty(wf) && "0".equals(wf))
			wf = "";
		// ind has two values that are both cleared to empty, so either one matches a row stored
		// with "".
		if (!TextUtils.isEmpty(ind) && ( "0".equals(ind) || "1000000000".equals(ind) ))
			ind = "";
		if(!TextUtils.isEmpty(isnew) && "-1".equals(isnew))
			isnew = "";
		if (!TextUtils.isEmpty(wktm) && "0".equals(wktm))
			wktm = "";
		if (!TextUtils.isEmpty(role) && "0".equals(role))
			role = "";
		if (!TextUtils.isEmpty(lang) && "0".equals(lang))
			lang = "";
		if (!TextUtils.isEmpty(dis_role) && "0".equals(dis_role))
			dis_role = "";
		
		// These defaults are what gets matched and stored when salaryItem is null: empty code and
		// text, 0 for min, max and basic, and 1 for the tick unit.
		String salary = "";
		String salary_desc = "";
		int salary_min = 0;
		int salary_max = 0;
		int salary_basic= 0;
		int salary_tick_unit= 1;
		if(salaryItem !=null ){
			salary = salaryItem.getFunNo();
			salary_desc = salaryItem.getFunDesc();
			salary_min = salaryItem.getSelectMinProgress();
			salary_max = salaryItem.getSelectMaxProgress();
			salary_basic= salaryItem.getRangeMinProgress();
			salary_tick_unit= salaryItem.getTransferTickUnit();
		}
		
		String exclude_dispatch = "";
		String exclude_dispatch_desc = "";
		String industry_area ="";
		String industry_area_desc = "";
		String manager_responsibility = "";
		String manager_responsibility_desc = "";
		
		// Without a SearchField the three extra filters stay empty strings, both in the duplicate
		// match and in the inserted row.
		if(searchField != null){
			exclude_dispatch = searchField.getExcludeDispatch();
			exclude_dispatch_desc = searchField.getExcludeDispatchDesc();
			industry_area = searchField.getIndustryArea();
			industry_area_desc = searchField.getIndustryAreaDesc();
			manager_responsibility = searchField.getManagerResponsibility();
			manager_responsibility_desc = searchField.getManagerResponsibilityDesc();
		}
		
		if(!TextUtils.isEmpty(exclude_dispatch) && "".equals(exclude_dispatch))
			exclude_dispatch = "";
		
		if(!TextUtils.isEmpty(industry_area) && "".equals(industry_area))
			industry_area = "";
		
		if(!TextUtils.isEmpty(manager_responsibility) && "".equals(manager_responsibility))
			manager_responsibility = "";
			
		SqlDatabase db = null;
		Cursor c = null;
		
		try {
			// A new connection is opened on every call, and the finally block closes it whether or
			// not a statement fails.
			db = new SqlDatabase(context, MainApp.mainDbName);
			// The delete runs before the insert, so a repeated search ends up as a single row with
			// the newest id and moves to the top of the history. Integer salary values are turned
			// into strings with +"" so they bind in the same way as the text arguments, and a null
			// kws is bound as "".
			db.open();
			// ** check doubled
			db.executeWithArgs(
					"delete from search_query_record where type=1 and kws=? and area=? and cat=? and edu=? and exp=? and wf=? and ind=? and isnew=? and wktm=? and role=? and lang=? and dis_role=? and s9=? and s5=? and view_mode=? and sort_mode=?and salary=? and salary_basic=? and salary_min=? and salary_max=? and salary_tick_unit=? and exclude_dispatch=? and industry_area=? and manager_responsibility=?",
					(Object[]) new String[] {(kws!=null)? kws : "", area, cat, edu, exp, wf, ind, isnew, wktm, role, lang, dis_role, s9, s5, view_mode, sort_mode, salary, salary_basic+"", salary_min+"", salary_max+"", salary_tick_unit+"", exclude_dispatch, industry_area, manager_responsibility});

			// ** insert
			db.executeWithArgs("insert into search_query_record (type, kws, area, area_desc, cat, cat_desc, edu, edu_desc, exp, exp_desc, wf, wf_desc, ind, ind_desc, isnew, isnew_desc, wktm, wktm_desc, role, role_desc, lang, lang_desc, dis_role, dis_role_desc, s9, s9_desc, s5, s5_desc, view_mode, view_mode_desc, sort_mode, sort_mode_desc, salary, salary_desc, salary_basic, salary_min, salary_max, salary_tick_unit, exclude_dispatch, exclude_dispatch_desc, industry_area, industry_area_desc, manager_responsibility, manager_responsibility_desc) " +
					"values (1,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					(Object[]) new String[] { (kws!=null) ? kws : "", area, area_desc, cat, cat_desc, edu, edu_desc, exp, exp_desc, wf, wf_desc, ind, ind_desc, isnew, isnew_desc, wktm, wktm_desc, role, role_desc, lang, lang_desc, dis_role, dis_role_desc, s9, s9_desc, s5, s5_desc, view_mode, view_mode_desc, sort_mode, sort_mode_desc, salary, salary_desc, salary_basic+"", salary_min+"", salary_max+"", salary_tick_unit+"", exclude_dispatch, exclude_dispatch_desc, industry_area, industry_area_desc, manager_responsibility, manager_responsibility_desc });

			// ** check records up to 5 or remove old records
			c = db.query("select id from search_query_record order by id desc");
			// Trimming only starts when the count exceeds MAX_RECORD. Example: seven rows with ids
			// 20 down to 14 in descending order keep positions 0 to 4 (ids 20 to 16), and
			// positions 5 and 6 (ids 15 and 14) are deleted one by one.
			if (c.getCount() > MAX_RECORD) {
				int i = 0;

				while (c.moveToNext()) {
					if (i >= MAX_RECORD)
						db.execSql("delete from search_query_record where id=" + c.getString(0)); // delete old data
					// The counter advances on every row, kept or deleted, so it always matches the
					// row's position in the descending order.
					i++;
				}
			}
				
		} catch (Exception e) {
			// Errors are printed and swallowed, so the caller gets no signal when saving fails.
			e.printStackTrace();
		} finally {
			// The cursor is closed before the database that produced it.
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
	}
	
	/**
	 * Writes a type 2 row. The duplicate match uses kws, area, s9, s5, wage, opt_worktype, the
	 * view and sort modes, the salary values and exclude_dispatch. area_type and all desc texts
	 * are stored but not compared.
	 */
	public void recordStudentSearch(String kws, String area, String area_desc,
			String s9, String s9_desc,  String s5, String s5_desc, 
			String wage, String wage_desc, String opt_worktype, String opt_worktype_desc, 
			String area_type, String view_mode, String view_mode_desc, String sort_mode, String sort_mode_desc, SalaryItem salaryItems, SearchField searchField) { 
		
		// Only area and opt_worktype are normalized here, and in both cases "0" is cleared to
		// empty. wage, s9 and s5 are compared exactly as passed.
		if (!TextUtils.isEmpty(area) && "0".equals(area))
			area = "";
		if (!TextUtils.isEmpty(opt_worktype) && "0".equals(opt_worktype))
			opt_worktype = "";
		
		// The same salary defaults as in recordCommonSearch apply when salaryItems is null, so a
		// student search without salary matches only other rows that also lack salary.
		String salaryId = "";
		String salaryIdDesc = "";
		int salary_min = 0;
		int salary_max = 0;
		int salary_basic= 0;
		int salary_tick_unit= 1;
		if(salaryItems !=null ){
			salaryId = salaryItems.getFunNo();
			salaryIdDesc = salaryItems.getFunDesc();
			salary_min = salaryItems.getSelectMinProgress();
			salary_max = salaryItems.getSelectMaxProgress();
			salary_basic= salaryItems.getRangeMinProgress();
			salary_tick_unit= salaryItems.getTransferTickUnit();
		}
		
		String exclude_dispatch = "";
		String exclude_dispatch_desc = "";
		
		// Only the exclude-dispatch filter is taken from SearchField here. Its industry-area and
		// manager values are neither matched nor stored for type 2.
		if(searchField != null){
			exclude_dispatch = searchField.getExcludeDispatch();
			exclude_dispatch_desc = searchField.getExcludeDispatchDesc();
		}
		
		if(!TextUtils.isEmpty(exclude_dispatch) && "".equals(exclude_dispatch))
			exclude_dispatch = "";
		
		SqlDatabase db = null;
		Cursor c = null;
		
		try {
			// ** open db
			db = new SqlDatabase(context, MainApp.mainDbName);
			// Same sequence as the type 1 method: open, delete the matching row, insert, then
			// trim.
			db.open();
			
			// ** check doubled
			db.executeWithArgs(
					"delete from search_query_record where type=2 and kws=? and area=? and s9=? and s5=? and wage=? and opt_worktype=? and view_mode=? and sort_mode=? and salary=? and salary_basic=? and salary_min=? and salary_max=? and salary_tick_unit=? and exclude_dispatch=? ",
					(Object[]) new String[] { (kws != null) ? kws : "", area, s9, s5, wage, opt_worktype, view_mode, sort_mode, salaryId, salary_basic+"", salary_min+"", salary_max+"", salary_tick_unit+"", exclude_dispatch});

			// ** insert record
			db.executeWithArgs("insert into search_query_record (type, kws, area, area_desc, s9, s9_desc, s5, s5_desc, wage, wage_desc,  opt_worktype, opt_worktype_desc, area_type, view_mode, view_mode_desc, sort_mode, sort_mode_desc,  salary, salary_desc, salary_basic, salary_min, salary_max, salary_tick_unit, exclude_dispatch, exclude_dispatch_desc) " +
					"values (2, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					(Object[]) new String[] {  (kws!=null) ? kws : "", area, area_desc, s9, s9_desc, s5, s5_desc, wage, wage_desc, opt_worktype, opt_worktype_desc, area_type, view_mode, view_mode_desc, sort_mode, sort_mode_desc, salaryId, salaryIdDesc, salary_basic+"", salary_min+"", salary_max+"", salary_tick_unit+"", exclude_dispatch, exclude_dispatch_desc});
			// ** check records up to 5 or remove old records
			c = db.query("select id from search_query_record order by id desc");
			// The trim counts rows of every type, so saving a student search can remove the oldest
			// common or company search.
			if (c.getCount() > MAX_RECORD) {
				int i = 0;
				// Rows come newest first, so the first MAX_RECORD rows are skipped and every later
				// one is deleted by its id.
				while (c.moveToNext()) {
					if (i >= MAX_RECORD) 
						// delete old data
						db.execSql("delete from search_query_record where id=" + c.getString(0));
					i++;
				}
			}
		} catch (Exception e) {
			// Failures are printed and not rethrown, just as in the other record methods.
			e.printStackTrace();
		} finally {
			// ** check and close cursor
			if (c != null)
				c.close();
			// ** close connection
			if (db != null)
				db.close();
		}
	}
	
	/**
	 * Writes a type 3 row. It uses no salary or SearchField data, and the duplicate match covers
	 * kws, area, ind, wf, emp, cpt and the view and sort modes.
	 */
	public void recordCompanySearch(String kws, String area, String area_desc,
			String ind, String ind_desc, String wf, String wf_desc,String emp, String emp_desc, String cpt, String cpt_desc, String view_mode, String view_mode_desc, String sort_mode, String sort_mode_desc) {
		// Each "0" code is cleared to empty, and for ind a second value is cleared as well, in the
		// same way as in recordCommonSearch.
		if (!TextUtils.isEmpty(area) && "0".equals(area))
			area = "";
		if (!TextUtils.isEmpty(ind) && ( "0".equals(ind) || "1000000000".equals(ind) ))
			ind = "";
		if (!TextUtils.isEmpty(wf) && "0".equals(wf))
			wf = "";
		if (!TextUtils.isEmpty(emp) && "0".equals(emp))
			emp = "";
		if (!TextUtils.isEmpty(cpt) && "0".equals(cpt))
			cpt = "";
		SqlDatabase db = null;
		Cursor c = null;
		
		try {
			// ** open db
			db = new SqlDatabase(context, MainApp.mainDbName);
			// A fresh connection is opened for this single save and closed in the finally block
			// below.
			db.open();
			
			// ** check doubled
			db.executeWithArgs(
					"delete from search_query_record where type=3 and kws=? and area=? and ind=? and wf=? and emp=? and cpt=? and view_mode=? and sort_mode=?",
					(Object[]) new String[] { (kws != null) ? kws : "", area, ind, wf, emp, cpt, view_mode, sort_mode});
			
			// ** insert record
			db.executeWithArgs("insert into search_query_record (type, kws, area, area_desc, ind, ind_desc, wf, wf_desc, emp, emp_desc, cpt, cpt_desc, view_mode, view_mode_desc, sort_mode, sort_mode_desc) " +
					"values (3,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					(Object[]) new String[] {  (kws!=null) ? kws : "", area, area_desc, ind, ind_desc, wf, wf_desc, emp, emp_desc, cpt, cpt_desc, view_mode, view_mode_desc, sort_mode, sort_mode_desc});
			
			// ** check records up to 5 or remove old records
			c = db.query("select id from search_query_record order by id desc");
			// The history trim is shared with the other two types and keeps the MAX_RECORD highest
			// ids overall.
			if (c.getCount() > MAX_RECORD) {
				int i = 0;
				while (c.moveToNext()) {
					if (i >= MAX_RECORD) 
						// delete old data
						db.execSql("delete from search_query_record where id=" + c.getString(0));
					i++;
				}
			}
		} catch (Exception e) {
			// A failure at any step is only printed.
			e.printStackTrace();
		} finally {
			// ** check and close cursor
			if (c != null)
				c.close();
			// ** close connection
			if (db != null)
				db.close();
		}
	}
	
	/**
	 * After this call the record methods pass a null Context when they open the database.
	 */
	public void release() {
		context = null;
	}
}
