package ivy.android.data;

/**
 * Form 表单中的数据的控制类
 */
public interface IFormData {

	/***
	 * 获取表单数据，一般以字符串或者id的形式获取
	 * @return 表单数据
	 */
	public Object getFormValue();

	/***
	 * 设置表单字段名，一般本系统中不用，if need，you can chose to use.
	 * @param k
	 */
	public void setFormName(String k);

	/***
	 * 获得表单字段名
	 * @return 表单名称
	 */
	public String getFormName();

	/***
	 * 根据Json 转成对象的方法设置Value和objectName
	 * @param jsonString
	 */

	public void setFormValue(String jsonString);

	/***
	 * 设置数据属于哪一种Json对象
	 * @param v
	 */
	public void setFormValue(Object v);

	/***
	 * 获得表单数据属于哪个类型
	 * @return 返回Json对象的名称
	 */
	public String getFormValueType();

}
