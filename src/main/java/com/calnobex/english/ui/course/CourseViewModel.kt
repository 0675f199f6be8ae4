package com.calnobex.english.ui.course

import androidx.lifecycle.ViewModel

//ViewModel:在界面销毁时不会销毁（只有页面从返回栈中弹出才会销毁），用于存储界面消毁不会被重新赋值的数据
class CourseViewModel : ViewModel() {

}
