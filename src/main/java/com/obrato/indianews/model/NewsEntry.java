package com.obrato.indianews.model;

/**
 * One news source: its place in the resource arrays, its id, title, icon name and home page.
 */
public class NewsEntry {
	/**
	 * Index of this source in the resource arrays; the same index picks its title and URL there.
	 */
	private int position;
	private String id;
	private String title;
	private String imageName;
	private String url;

	public void setPosition(int position) {
		this.position = position;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
