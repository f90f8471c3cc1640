/*
 * Gson model of the data section held inside Values. It gathers the common vehicle details,
 * several typed sections (DTP, GTO, insurance, commercial, mileage, restrictions and VladHist) and
 * scalar status fields, each bound to its JSON key. Nested sections are null when their key is
 * missing, while the Mortgage, Options and Services lists start empty. Fields typed as Object or
 * List<Object> receive Gson's generic tree types instead of model classes, so their contents must
 * be inspected at run time.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName(value = "CommonInfo")
    @Expose
    private CommonInfo CommonInfo;
    /**
     * The JSON key DTP_Part has an underscore the Java name lacks; the binding comes from the
     * annotation value, so renaming the field is harmless but changing the string breaks
     * deserialization. The other Part fields follow the same pattern.
     */
    @SerializedName(value = "DTP_Part")
    @Expose
    private DTPPart DTPPart;
    /**
     * Integer wrapper rather than int, so a missing EventID stays null instead of becoming 0.
     */
    @SerializedName(value = "EventID")
    @Expose
    private Integer EventID;
    @SerializedName(value = "GTO_Part")
    @Expose
    private GTOPart GTOPart;
    @SerializedName(value = "Insurance_Part")
    @Expose
    private InsurancePart InsurancePart;
    /**
     * A wrapper Boolean: getIsMain returns null when the key is absent, and unboxing that into a
     * boolean throws NullPointerException.
     */
    @SerializedName(value = "IsMain")
    @Expose
    private Boolean IsMain;
    @SerializedName(value = "Kommercial_Part")
    @Expose
    private KommercialPart KommercialPart;
    /**
     * Object-typed, so a JSON string, number, object or null all fit here, arriving as Gson's
     * generic types.
     */
    @SerializedName(value = "Message")
    @Expose
    private Object Message;
    @SerializedName(value = "Mileage_Part")
    @Expose
    private MileagePart MileagePart;
    @SerializedName(value = "Mortgage")
    @Expose
    private List<Object> Mortgage = new ArrayList<Object>();
    @SerializedName(value = "Options")
    @Expose
    private List<Object> Options = new ArrayList<Object>();
    @SerializedName(value = "OutServiceID")
    @Expose
    private Integer OutServiceID;
    @SerializedName(value = "Restrictions_Part")
    @Expose
    private RestrictionsPart RestrictionsPart;
    @SerializedName(value = "Services")
    @Expose
    private List<Object> Services = new ArrayList<Object>();
    @SerializedName(value = "State")
    @Expose
    private Integer State;
    @SerializedName(value = "TrucksRestrictions_Part")
    @Expose
    private Object TrucksRestrictionsPart;
    @SerializedName(value = "__type")
    @Expose
    private String Type;
    @SerializedName(value = "VladHist")
    @Expose
    private VladHist VladHist;

    public CommonInfo getCommonInfo() {
        return CommonInfo;
    }

    public DTPPart getDTPPart() {
        return DTPPart;
    }

    public Integer getEventID() {
        return EventID;
    }

    public GTOPart getGTOPart() {
        return GTOPart;
    }

    public InsurancePart getInsurancePart() {
        return InsurancePart;
    }

    public Boolean getIsMain() {
        return IsMain;
    }

    public KommercialPart getKommercialPart() {
        return KommercialPart;
    }

    public Object getMessage() {
        return Message;
    }

    public MileagePart getMileagePart() {
        return MileagePart;
    }

    public List<Object> getMortgage() {
        return Mortgage;
    }

    public List<Object> getOptions() {
        return Options;
    }

    public Integer getOutServiceID() {
        return OutServiceID;
    }

    public RestrictionsPart getRestrictionsPart() {
        return RestrictionsPart;
    }

    public List<Object> getServices() {
        return Services;
    }

    public Integer getState() {
        return State;
    }

    public Object getTrucksRestrictionsPart() {
        return TrucksRestrictionsPart;
    }

    public String getType() {
        return Type;
    }

    public VladHist getVladHist() {
        return VladHist;
    }

    public void setCommonInfo(CommonInfo CommonInfo) {
        this.CommonInfo = CommonInfo;
    }

    public void setDTPPart(DTPPart DTPPart) {
        this.DTPPart = DTPPart;
    }

    public void setEventID(Integer EventID) {
        this.EventID = EventID;
    }

    public void setGTOPart(GTOPart GTOPart) {
        this.GTOPart = GTOPart;
    }

    public void setInsurancePart(InsurancePart InsurancePart) {
        this.InsurancePart = InsurancePart;
    }

    public void setIsMain(Boolean IsMain) {
        this.IsMain = IsMain;
    }

    public void setKommercialPart(KommercialPart KommercialPart) {
        this.KommercialPart = KommercialPart;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setMileagePart(MileagePart MileagePart) {
        this.MileagePart = MileagePart;
    }

    /**
     * Stores the given list as is, so passing null makes getMortgage return null and drops the
     * empty-list default; setOptions and setServices behave the same.
     */
    public void setMortgage(List<Object> Mortgage) {
        this.Mortgage = Mortgage;
    }

    public void setOptions(List<Object> Options) {
        this.Options = Options;
    }

    public void setOutServiceID(Integer OutServiceID) {
        this.OutServiceID = OutServiceID;
    }

    public void setRestrictionsPart(RestrictionsPart RestrictionsPart) {
        this.RestrictionsPart = RestrictionsPart;
    }

    public void setServices(List<Object> Services) {
        this.Services = Services;
    }

    public void setState(Integer State) {
        this.State = State;
    }

    public void setTrucksRestrictionsPart(Object TrucksRestrictionsPart) {
        this.TrucksRestrictionsPart = TrucksRestrictionsPart;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setVladHist(VladHist VladHist) {
        this.VladHist = VladHist;
    }

}
