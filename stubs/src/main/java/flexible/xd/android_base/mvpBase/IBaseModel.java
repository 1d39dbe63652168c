package flexible.xd.android_base.mvpBase;

/** Stand-in for flexible's IBaseModel: marker for a presenter's data source. */
public interface IBaseModel {
}
