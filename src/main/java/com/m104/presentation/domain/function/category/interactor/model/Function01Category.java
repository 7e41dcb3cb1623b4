/*
 * Holds one function-category record as six mutable strings. The constructor sets all six
 * together, and each can then be read or replaced on its own through its getter and setter. No
 * value is checked or converted, so nulls and any text are stored exactly as given.
 */
package com.m104.presentation.domain.function.category.interactor.model;

public class Function01Category {
    private String funcNo;
    private String funParentNo;
    private String funDescript;
    private String funLevel;
    private String funType;
    /**
     * Level and order are kept as strings, so comparing them with String.compareTo is lexical: for
     * example, "10" sorts before "9". Numeric use needs parsing by the caller.
     */
    private String funOrder;

    /**
     * All six arguments are positional Strings, so swapping two of them still compiles and goes
     * unnoticed. Keep the order funcNo, funParentNo, funDescript, funLevel, funType, funOrder.
     */
    public Function01Category(String funcNo,
                              String funParentNo,
                              String funDescript,
                              String funLevel,
                              String funType,
                              String funOrder) {
        this.funcNo = funcNo;
        this.funParentNo = funParentNo;
        this.funDescript = funDescript;
        this.funLevel = funLevel;
        this.funType = funType;
        this.funOrder = funOrder;
    }

    public String getFuncNo() {
        return funcNo;
    }

    public void setFuncNo(String funcNo) {
        this.funcNo = funcNo;
    }

    public String getFunParentNo() {
        return funParentNo;
    }

    public void setFunParentNo(String funParentNo) {
        this.funParentNo = funParentNo;
    }

    public String getFunDescript() {
        return funDescript;
    }

    public void setFunDescript(String funDescript) {
        this.funDescript = funDescript;
    }

    public String getFunLevel() {
        return funLevel;
    }

    public void setFunLevel(String funLevel) {
        this.funLevel = funLevel;
    }

    public String getFunType() {
        return funType;
    }

    public void setFunType(String funType) {
        this.funType = funType;
    }

    public String getFunOrder() {
        return funOrder;
    }

    public void setFunOrder(String funOrder) {
        this.funOrder = funOrder;
    }

}
