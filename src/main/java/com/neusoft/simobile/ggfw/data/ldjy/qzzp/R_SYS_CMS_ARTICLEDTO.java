/*
 * Holds one announcement article as seven String fields with getters and setters, and gives it
 * value semantics through equals, hashCode and toString. Instances are mutable and Serializable;
 * equals and hashCode read all seven fields with the same null handling, so equal articles always
 * hash alike. Equality covers every field, not article_id alone, so two copies with the same ID
 * but different text are not equal.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.io.Serializable;

/**
 * 类描述：公告DTO
 */
public class R_SYS_CMS_ARTICLEDTO implements Serializable {

	/**
	 * Kept fixed at 1 so serialized articles stay readable after compatible field changes; a
	 * different value would make older streams fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * article_id -- 文章ID，不能重复
	 */
	private String article_id;
	/**
	 * category_id -- 所属栏目ID
	 */
	private String category_id;
	
	/**
	 * article_title -- 文章标题
	 */
	private String article_title;
	
	/**
	 * a_state -- 文章状态
	 */
	private String a_state;
	
	/**
	 * p_time -- 发布日期
	 */
	private String p_time;
	
	/**
	 * is_first -- 是否首页发布
	 */
	private String is_first;
	
	/**
	 * content -- 文章内容
	 */
	private String content;

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getArticle_title() {
		return article_title;
	}

	public void setArticle_title(String article_title) {
		this.article_title = article_title;
	}

	public String getA_state() {
		return a_state;
	}

	public void setA_state(String a_state) {
		this.a_state = a_state;
	}

	public String getP_time() {
		return p_time;
	}

	public void setP_time(String p_time) {
		this.p_time = p_time;
	}

	public String getIs_first() {
		return is_first;
	}

	public void setIs_first(String is_first) {
		this.is_first = is_first;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Uses the multiply-by-31 scheme over all seven fields in declaration order, with a null field
	 * adding 0: if every field is null the result is 31 to the seventh power, 27512614111, which
	 * wraps in int to 1742810335.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((article_id == null) ? 0 : article_id.hashCode());
		result = prime * result + ((category_id == null) ? 0 : category_id.hashCode());
		result = prime * result + ((article_title == null) ? 0 : article_title.hashCode());
		result = prime * result + ((a_state == null) ? 0 : a_state.hashCode());
		result = prime * result + ((p_time == null) ? 0 : p_time.hashCode());
		result = prime * result + ((is_first == null) ? 0 : is_first.hashCode());
		// The first hash of a long content body walks its whole text; String caches that value
		// afterwards.
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		return result;
	}

	/**
	 * Same null-safe pattern as hashCode, field by field, stopping at the first difference; the
	 * getClass test keeps subclass instances unequal to this class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		R_SYS_CMS_ARTICLEDTO other = (R_SYS_CMS_ARTICLEDTO) obj;
		if (article_id == null) {
			if (other.article_id != null)
				return false;
		} else if (!article_id.equals(other.article_id))
			return false;
		if (category_id == null) {
			if (other.category_id != null)
				return false;
		} else if (!category_id.equals(other.category_id))
			return false;
		if (article_title == null) {
			if (other.article_title != null)
				return false;
		} else if (!article_title.equals(other.article_title))
			return false;
		if (a_state == null) {
			if (other.a_state != null)
				return false;
		} else if (!a_state.equals(other.a_state))
			return false;
		if (p_time == null) {
			if (other.p_time != null)
				return false;
		} else if (!p_time.equals(other.p_time))
			return false;
		if (is_first == null) {
			if (other.is_first != null)
				return false;
		} else if (!is_first.equals(other.is_first))
			return false;
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
			return false;
		return true;
	}

	/**
	 * Prints every field including the full content body, so logging an article can produce very
	 * long output.
	 */
	@Override
	public String toString() {
		return "R_SYS_CMS_ARTICLEDTO [article_id=" + article_id + ", category_id=" + category_id + ", article_title=" + article_title + ", a_state="
				+ a_state + ", p_time=" + p_time + ", is_first=" + is_first + ", content=" + content + "]";
	}
	
}
