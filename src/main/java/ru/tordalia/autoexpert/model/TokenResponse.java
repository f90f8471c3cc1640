/*
 * Plain holder for an access token and a result string with getters and setters. It does not
 * extend BaseEntity, so it has no code or value.
 */
package ru.tordalia.autoexpert.model;

public class TokenResponse {

	private String access_token;
	private String result;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
