/*
 * Aggregates the pieces of a sale contract: a header, a seller and a buyer as Person objects, a
 * Price and this package's CarInfo.
 */
package ru.tordalia.autoexpert.model.deprecated;

/**
 * No constructor sets anything, so every part is null until its setter runs; seller and buyer
 * share a type, and nothing stops them being the same object.
 */
public class ContractModel {
    private DocHeader docHeader;
    private Person seller;
    private Person buyer;
    private Price price;
    private CarInfo carInfo;

    public Person getBuyer() {
        return buyer;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public DocHeader getDocHeader() {
        return docHeader;
    }

    public Price getPrice() {
        return price;
    }

    public Person getSeller() {
        return seller;
    }

    public void setBuyer(Person buyer) {
        this.buyer = buyer;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public void setDocHeader(DocHeader docHeader) {
        this.docHeader = docHeader;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setSeller(Person seller) {
        this.seller = seller;
    }
}
