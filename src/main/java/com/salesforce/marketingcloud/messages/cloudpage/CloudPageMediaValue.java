/*
 * Immutable value holding a media URL and its alt text, with equality, hashing and a readable
 * string built from those two fields alone.
 */
package com.salesforce.marketingcloud.messages.cloudpage;

final class CloudPageMediaValue extends CloudPageMessage.Media {

	private final String url;

	private final String altText;

	CloudPageMediaValue(String url, String altText) {
		this.url = url;
		this.altText = altText;
	}

	@Override public String url() {
		return url;
	}

	@Override public String altText() {
		return altText;
	}

	@Override public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof CloudPageMessage.Media) {
			CloudPageMessage.Media that = (CloudPageMessage.Media) o;
			// Fields are compared through the other object's accessors, so any
			// CloudPageMessage.Media with the same url and altText is equal to this one. A null
			// field matches only a null field.
			return (this.url == null ? that.url() == null : this.url.equals(that.url()))
				&& (this.altText == null ? that.altText() == null : this.altText.equals(that.altText()));
		}
		return false;
	}

	@Override public int hashCode() {
		// Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, with null
		// counting as 0. When both fields are null, the result is 1000003 * 1000003, wrapped to
		// int.
		int h = 1;
		h *= 1000003;
		h ^= (url == null) ? 0 : url.hashCode();
		h *= 1000003;
		h ^= (altText == null) ? 0 : altText.hashCode();
		return h;
	}

	@Override public String toString() {
		return "Media{"
			+ "url=" + url + ", "
			+ "altText=" + altText
			+ "}";
	}
}
