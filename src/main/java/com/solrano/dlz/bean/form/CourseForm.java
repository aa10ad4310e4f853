/*
 * Form payload that carries a course title and video URL; CourseFragment passes it to
 * CourseDetailsActivity.
 */
package com.solrano.dlz.bean.form;

import com.app.model.form.Form;

public class CourseForm extends Form {
    public String title;
    public String video_url;
}
