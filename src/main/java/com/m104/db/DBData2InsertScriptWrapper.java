/*
 * Serializable holder that groups, under a database name and table name fixed at construction, a
 * list of entries, each pairing an SQL script string with a String array kept alongside it; the
 * list starts empty and setList replaces it as a whole.
 */
package com.m104.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DBData2InsertScriptWrapper implements Serializable{

    private String dbName;
    private String tableName;

    private List<DBData2InsertScriptModel> list = new ArrayList<DBData2InsertScriptModel>();

    public DBData2InsertScriptWrapper(String dbName, String tableName){
        this.dbName = dbName;
        this.tableName = tableName;
    }

    public String getDbName(){
        return dbName;
    }

    public String getTableName(){
        return tableName;
    }

    public void setList(List<DBData2InsertScriptModel> list){
        // Stores the given reference as is, so passing null makes getList return null.
        this.list = list;
    }

    public List<DBData2InsertScriptModel> getList(){
        return list;
    }

    public static class DBData2InsertScriptModel implements Serializable{

        private String sqlScript = "";
        private String prepareStatement[]; // 要取了裡面的值要放到第幾個 ?

        public DBData2InsertScriptModel(String sqlScript, String prepareStatement[]){
            this.sqlScript = sqlScript;
            this.prepareStatement = prepareStatement;
        }

        public String getSqlScript(){
            return sqlScript;
        }

        public String[] getPrepareStatement(){
            return prepareStatement;
        }
    }
}
