/*
 * Receives one page of information centre entries. It holds only the total page count and the
 * rows, with no page number or page size field, so the caller has to track which page it asked for
 * and whether more pages remain.
 */
package com.neusoft.simobile.ggfw.data.notify;

import java.util.List;

/**
 * 信息中心分页查询结果（information 接口）：pageNo 从 0 开始，totalPages 为总页数，content 为本页记录。
 */
public class XXFWDTOParam {

	/**
	 * The field is 0 until it is set, which is the same value a page count of zero would give.
	 */
	private int totalPages;//总页数

	/**
	 * Holds Content rows and is null until set. Because Content is a static nested class, each row
	 * can be created without an enclosing XXFWDTOParam.
	 */
	private List<Content> content;//本页记录

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public List<Content> getContent() {
		return content;
	}

	public void setContent(List<Content> content) {
		this.content = content;
	}

	/**
	 * 一条信息：postDate 为发布时间的毫秒数文本。
	 */
	public static class Content {

		private String id;//信息编号

		private String postTitle;//标题

		/**
		 * Kept as a String, so it must be parsed to a long before it can be turned into a date.
		 */
		private String postDate;//发布时间

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getPostTitle() {
			return postTitle;
		}

		public void setPostTitle(String postTitle) {
			this.postTitle = postTitle;
		}

		public String getPostDate() {
			return postDate;
		}

		public void setPostDate(String postDate) {
			this.postDate = postDate;
		}
	}
}
