/*
 * Empty marker interface for screen contracts; ReportView and MessageView extend it and
 * BasePresenter holds one.
 */
package com.example;

public interface MvpView {
}
