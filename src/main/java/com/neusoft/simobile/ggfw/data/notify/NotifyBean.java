/*
 * Holds a notification's head and content text. Bean introspection names these properties
 * notifyHead and notifyContent, while the fields keep capitalised names.
 */
package com.neusoft.simobile.ggfw.data.notify;

public class NotifyBean
{
	private String NotifyHead;
	private String NotifyContent;

	public String getNotifyHead()
	{
		return NotifyHead;
	}

	public void setNotifyHead(String notifyHead)
	{
		NotifyHead = notifyHead;
	}

	public String getNotifyContent()
	{
		return NotifyContent;
	}

	public void setNotifyContent(String notifyContent)
	{
		NotifyContent = notifyContent;
	}
}
