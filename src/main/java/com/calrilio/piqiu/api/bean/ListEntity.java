/*
 * Serializable contract for entities that expose their items as one list.
 */
package com.calrilio.piqiu.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 列表实体对象接口
 * 
 */
public interface ListEntity extends Serializable {
    
    public List<?> getList();
}
