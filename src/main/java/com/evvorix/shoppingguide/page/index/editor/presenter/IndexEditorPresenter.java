/*
 * Contract for a web-backed page presenter: set it up once, load its content, then refresh it.
 */
package com.evvorix.shoppingguide.page.index.editor.presenter;

/**
 * 小编说
 */
public interface IndexEditorPresenter {
    void init();

    void load();

    void refresh();
}
