package com.px.fansme.Entity.Event;

//空事件 无参数
public class EmptyEvent {
}
