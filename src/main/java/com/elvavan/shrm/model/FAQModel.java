/*
 * Holds one question and answer pair with its id, all Strings set by the constructor and
 * changeable through setters.
 */
package com.elvavan.shrm.model;

public class FAQModel {
    private String faq_answer;
    private String faq_question;
    private String faq_id;

    /**
     * Arguments run id, question, answer, while the fields are declared answer first; keep this
     * order when calling.
     */
    public FAQModel(String faq_id, String faq_question, String faq_answer) {
        this.faq_answer=faq_answer;
        this.faq_id=faq_id;
        this.faq_question=faq_question;
    }

    public String getFaq_answer() {
        return faq_answer;
    }

    public void setFaq_answer(String faq_answer) {
        this.faq_answer = faq_answer;
    }

    public String getFaq_id() {
        return faq_id;
    }

    public void setFaq_id(String faq_id) {
        this.faq_id = faq_id;
    }

    public String getFaq_question() {
        return faq_question;
    }

    public void setFaq_question(String faq_question) {
        this.faq_question = faq_question;
    }
}
