/*
 * Worker figures holder whose one field, assessment_star, is kept as a string.
 */
package com.belnofen.efaimaly.user.model.bean;

/**
 * 师傅的统计信息
 */
public class UserWorkerBean {

    private String assessment_star;

    public String getAssessment_star() {
        return assessment_star;
    }
}
