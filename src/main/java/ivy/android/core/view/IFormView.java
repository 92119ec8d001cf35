/*
 * Gives access to a form's data as one IFormData value.
 */
package ivy.android.core.view;

import ivy.android.data.IFormData;

/**
 * Form 元素的抽取类，包含一个表单的基本信息
 */
public interface IFormView {

	public IFormData getFormValue();

}
