/*
 * Gson target for a question record tied to a PDF id, holding a list of AnswerModel entries and a
 * values string, plus the code inherited from BaseEntity.
 */
package ru.tordalia.autoexpert.model.car_number_pdf;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.tordalia.autoexpert.model.BaseEntity;

public class ParametersModel extends BaseEntity {

    @SerializedName("Answers")
    private ArrayList<AnswerModel> answers = new ArrayList<>();
    @SerializedName("PdfId")
    private String pdfId;
    @SerializedName("Question")
    private String question;
    @SerializedName("values")
    private String values;

    public ArrayList<AnswerModel> getAnswers() {
        return answers;
    }

    public int getCode() {
        return code;
    }

    public String getPdfId() {
        return pdfId;
    }

    public String getQuestion() {
        return question;
    }

    public String getValues() {
        return values;
    }

    public void setAnswers(ArrayList<AnswerModel> answers) {
        this.answers = answers;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPdfId(String pdfId) {
        this.pdfId = pdfId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
